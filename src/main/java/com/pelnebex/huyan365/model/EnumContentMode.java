package com.pelnebex.huyan365.model;

/** Where the training text comes from: the bookshelf or the news. */
public enum EnumContentMode {
	SHELF, NEWS
}
