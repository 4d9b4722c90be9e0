/*
 * Stores one pass counter per training session, glass type and level, linked to the parent session
 * through its database id.
 */
package com.pelnebex.huyan365.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(id = "LocalID", name = "AppReveralTrainingDetail")
public class AppReveralTrainingDetail extends Model {

	/**
	 * Holds the parent session's getId(), not its server ID column.
	 */
	@Column(name = "AppReveralTrainingID")
	public long app_reveral_training_id;
	@Column(name = "GlassType")
	public int glass_type = 0;
	@Column(name = "LevelID")
	public int level_id = 0;
	@Column(name = "PassCount")
	public int pass_count = 0;
}
