/*
 * Serializable details that give a username and a sentence form.
 */
package com.obrenex.alarmer.common.domain;

import java.io.Serializable;

public interface OtherDetailsI extends Serializable {

	public String getUsername();
	
	public String toSentence(); 
	
}
