/*
 * Holds a single public image URL.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

@Keep
public class UserAvatarBean {
	
	public String imgUrl;
	
}
