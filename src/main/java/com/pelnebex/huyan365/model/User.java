/*
 * Stores a user profile as an ActiveAndroid row, with the server id kept apart from the local key.
 */
package com.pelnebex.huyan365.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * LocalID is the primary key. Strings start empty, the portrait starts as an empty byte array and
 * sex starts at 1, so only id begins at 0.
 */
@Table(id = "LocalID", name = "User")
public class User extends Model {
	// 服务器同步id
	@Column(name = "ID")
	public long id;
	// 登录名
	@Column(name = "LoginName")
	public String login_name = "";

	// 密码
	@Column(name = "Password")
	public String password = "";

	// 昵称
	@Column(name = "NickName")
	public String nick_name = "";

	// 性别
	@Column(name = "Sex")
	public int sex = 1;

	// 生日
	@Column(name = "BirthDay")
	public String birth_day = "";

	// 职业
	@Column(name = "Occupation")
	public String occupation = "";

	// 头像
	@Column(name = "PortraitData")
	public byte[] portrait_data = new byte[0];

	// 电话号码
	@Column(name = "PhoneNum")
	public String phone_num = "";
	// 电子邮件
	@Column(name = "Email")
	public String email = "";

	// 头像类型
	@Column(name = "PortraitType")
	public String portrait_type = "";

	// 最后一次登陆日期
	@Column(name = "LastLoginDate")
	public String last_login_date = "";

	// 创建日期
	@Column(name = "CreateDate")
	public String create_date = "";
}
