/*
 * Pairs one business id from a right string with the set of operation ids granted on it;
 * getoperatSet hands out the live set, so later additions show through.
 */
package com.valrarix.xml.treeview;

import java.util.HashSet;
import java.util.Set;

public class RightTreeStruct {	
	private String bussid;	
	public RightTreeStruct(String businessid){
		bussid=businessid;
	}
	
	private  Set bussopset =new HashSet();
	public void addoperatid(String opid){
		bussopset.add(opid);
	}
	
	public Set getoperatSet(){
		return bussopset;
	}
	
	public String getbussid(){
		return bussid;
	}
	
	
}
