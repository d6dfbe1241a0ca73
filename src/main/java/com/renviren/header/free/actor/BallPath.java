/*
 * Singleton pool of path numbers 1, 2 and 3 held in a static list. getBallPath removes the entry
 * at an index and returns it, so each number is handed out once until pathReset refills the pool.
 * For example, getBallPath(1) on [1,2,3] returns 2 and leaves [1,3].
 */
package com.renviren.header.free.actor;

import java.util.ArrayList;
import java.util.List;

public class BallPath {
	private static List<Integer> ballPaths;
	private static BallPath instance;

	private BallPath(){
		ballPaths = new ArrayList<Integer>();
		ballPaths.add(1);
		ballPaths.add(2);
		ballPaths.add(3);
	}

	public static BallPath getInstance(){
		if(instance == null){
			instance = new BallPath();
		}
		return instance;
	}

	public List<Integer> getBallPaths(){
		return ballPaths;
	}
	
	public void pathReset(){
		ballPaths.clear();
		ballPaths.add(1);
		ballPaths.add(2);
		ballPaths.add(3);
	}
	
	public int getBallPath(int location){
		// This is remove(int), which removes by position rather than by value. An index at or
		// beyond the current size throws IndexOutOfBoundsException; for example, any call after
		// three takes without a reset throws.
		return ballPaths.remove(location);
	}
}
