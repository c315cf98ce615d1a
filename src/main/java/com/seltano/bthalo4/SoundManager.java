package com.seltano.bthalo4;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Vector;

public class SoundManager {

	private Vector<Integer> mAvailibleSounds = new Vector<Integer>();
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private Context mContext;
	/**
	 * Populates this class with the sound assets ready to be used in a game.
	 */
	public void addSound(int index, int SoundID)
	{
		mAvailibleSounds.add(index);
		// SoundPool loads asynchronously, so a sound played straight after adding may stay silent.
		mSoundPoolMap.put(index, mSoundPool.load(mContext, SoundID, 1));
	}
	public void initSounds(Context theContext) 
	{ 
		 mContext = theContext;
		 // At most five sounds play at the same time.
		 mSoundPool =  new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		 mSoundPoolMap = new HashMap<Integer, Integer>(); 
	} 

	/**
	 * Plays a specified sound from the assets
	 */
	public void playSound(int index) 
	{
		// Indexes that were never added are ignored.
		if (mAvailibleSounds.contains(index)){
	    mSoundPool.play(mSoundPoolMap.get(index), 1f, 1f, 1, 0, 1f); 
		}
	}
	
	/**
	 * The pool is unusable afterwards, so a new SoundManager has to be built before playing again.
	 */
	public void release() {
		mSoundPool.release();
	}
}
