package com.elbelio.lanvivan.rmi.server.managers;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import java.util.BitSet;

public class SanUserAccount {

	// Storage manager user name
	private String username;
    
	// Valid storage manager password
	private String password;
	
	// User role map
	private BitSet authorityBitmap;
	
	// Available resource group list
	private BitSet availableResourcegroups; 
	   
	// allResourcegroup is add because BitSet(availableResourcegroups) does not have length info
	// Available resource group list is ALL=true
	private boolean allResourcegroup;
	
	// Login time
	private long authTime;
	
	//constructor
	SanUserAccount(String username, String password, BitSet authorityBitmap,
			BitSet availableResourcegroups, boolean allResourcegroup, long authTime) {
		super();
		this.username = username;
		this.password = password;
		this.authorityBitmap = (BitSet) authorityBitmap.clone();
		this.availableResourcegroups = (BitSet) availableResourcegroups.clone();
		this.allResourcegroup = allResourcegroup;
		this.authTime = authTime;
	}

	//get elements
	public String getUsername() {
		return username;
	}
	
	public String getPassword() {
		return password;
	}
	
	public BitSet getAuthorityBitmap() {
		return (BitSet)authorityBitmap.clone();
	}
	
	public BitSet getAvailableResourcegroups() {
		return (BitSet)availableResourcegroups.clone();
	}
	
	public boolean isAllResourcegroup() {
		return allResourcegroup;
	}
	
	public long getAuthTime() {
		return authTime;
	}
	
	//Set account information to SanData
	public SanData copyProperties(SanData reldata) throws SanDataException{
		SanObject obj = reldata.newObj("AccountInfo");
		obj.putString("UserName", username);				   // User name
		obj.putString("Password", password);			   // password
		obj.putBitSet("AuthBitmap", authorityBitmap);		   // role list
		obj.putBitSet("ResourceGroupBitmap", availableResourcegroups); // Available resource group list
		obj.putBoolean("AllResourceGroup" , allResourcegroup); // ALL = True, available resource group list
		return reldata;
	}
	
}
