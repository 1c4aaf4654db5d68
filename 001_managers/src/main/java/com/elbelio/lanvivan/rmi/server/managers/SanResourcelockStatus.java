package com.elbelio.lanvivan.rmi.server.managers;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import java.util.BitSet;

// Assigned for resourcelock user
public class SanResourcelockStatus {
	
	// Resourcelock id
	private Long resourcelockId;
	
	// User account information with optional storage user name and password
	private SanUserAccount userAccount;
	
	// System resourcelock : true, resource group resourcelock : false  
	private boolean IsSystemlock;
	
	// Locked resource groups , if IsSystemlock = true, lockedResourcegroups = null
	private BitSet lockedResourcegroups;

	// constructor
	SanResourcelockStatus(Long resourcelockId,
						  SanUserAccount userAccount,
						  boolean IsSystemlock,
						  BitSet lockedResourcegroups){
		super();
		this.resourcelockId = resourcelockId;
		this.userAccount = userAccount;
		this.IsSystemlock = IsSystemlock;
		// Note : lockedResourcegroups stays null if IsSystemlock = true
		if ( ! IsSystemlock ) {
			this.lockedResourcegroups = (BitSet)lockedResourcegroups.clone();
		}
	}
	
	// Resourcelock id
	public Long getResourcelockId() {
		return resourcelockId;
	}

	// Account information with valid storage user name and password
	public SanUserAccount getUserAccount() {
		return userAccount;
	}

	// System resourcelock : true, resource group resourcelock : false  
	public boolean isSystemlock() {
		return IsSystemlock;
	}

	// Locked resource groups , if IsSystemlock = true, lockedResourcegroups = null
	public BitSet getLockedResourcegroups() {
		return lockedResourcegroups == null ? null : (BitSet)lockedResourcegroups.clone();
	}
	
	public SanData copyProperties(SanData result) throws SanDataException {
		// Set AccountInfo
		result = userAccount.copyProperties(result);
		SanObject accountInfo = result.getObj("AccountInfo");
		
		// Set ResourcelockId
		accountInfo.putLong("ResourcelockId", resourcelockId);
		
		// If lockedResourcegroups is null, lock is SystemLock
		if ( lockedResourcegroups != null ) {
			accountInfo.putBitSet("ResourceGroupBitmap", lockedResourcegroups);
		}
		return result;
	}
}
