/*
 * Keeps one shared static list of path numbers 1, 2 and 3. Callers draw from it without repeats
 * until pathReset refills it.
 */
package com.renviren.header.actor;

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
    
    public List<Integer> getBallPaths() {
        return ballPaths;
    }
    
    public void pathReset() {
        ballPaths.clear();
        ballPaths.add(1);
        ballPaths.add(2);
        ballPaths.add(3);
    }

    public int getBallPath(int location) {
        // Removes by index, not by value: from [1, 2, 3], getBallPath(1) returns 2 and leaves [1,
        // 3]. An index past the end throws IndexOutOfBoundsException.
        return ballPaths.remove(location);
    }
}
