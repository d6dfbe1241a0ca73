/*
 * Queues requests to the score server and runs them one at a time on a background thread. Each
 * request method builds a Hashtable "bag" holding the URL, the form parameters, an optional
 * Handler and the message codes for success and failure. It appends the bag to workQueue and then
 * calls start(). The worker takes bags in FIFO order and passes each one to
 * HeaderConnector.execute. It hands any non-blank response body to BillBoardAdapter and reports
 * the outcome to the bag's Handler as a Message whose what field holds the chosen code.
 */
package com.renviren.header.free.tools;

import android.os.Handler;
import android.os.Message;

import com.renviren.header.free.adapter.BillBoardAdapter;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.tools.HeaderConnector;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NetManager implements Runnable {
	private static NetManager instance;
	/**
	 * start() sets this to true before a worker thread launches, and the worker resets it to false
	 * once the queue is drained.
	 */
	private boolean isAlive;
	/**
	 * A Vector, so that request methods on caller threads and the worker can add and remove
	 * entries with per-call synchronization.
	 */
	private final Vector<Hashtable<String, Object>> workQueue = new Vector<Hashtable<String, Object>>();
	HeaderConnector headerConnector = new HeaderConnector();
	
	private NetManager() {
		
	}
	
	public synchronized static NetManager getInstance() {
		if (instance == null) {
			instance = new NetManager();
		}
		return instance;
	}
	
	/**
	 * Starts a new worker thread only if none is marked alive; synchronized, as the worker calls
	 * it too.
	 */
	public synchronized void start() {
		if (!isAlive) {
			isAlive = true;
			Thread t = new Thread(this);
			t.start();
		}
	}
	
	@Override
	public void run() {
		// The thread exits once the queue is empty. A bag added after that size check but before
		// isAlive is reset to false is not started by start(), so the worker starts again for it.
		while (workQueue.size() > 0) {
			Hashtable<String, Object> bag = workQueue.remove(0);
			// run() reads the body back from this same bag under RESPONSE_BODY, and no request
			// method puts that key, so any body comes from what execute stores there.
			boolean isSuccess = headerConnector.execute(bag);
			// The handler is missing when the caller passed null; get then returns null and
			// sendMsg drops the message.
			Handler handler = (Handler) bag.get(HeaderConsts.HANDLER);
			if (isSuccess) {
				String source = (String) bag.get(HeaderConsts.RESPONSE_BODY);
				// A blank or missing body skips parsing, but success is still reported.
				if (!StringUtils.isBlankorNull(source)) {
					BillBoardAdapter.getInstance().parse(source);
				}
				// All three request methods put both state keys, so this unboxing finds a value
				// for bags built here.
				int successState = (Integer) bag.get(HeaderConsts.KEY_STATE_SUCCESS);
				sendMsg(successState, handler);
			} else {
				int failState = (Integer) bag.get(HeaderConsts.KEY_STATE_FAIL);
				sendMsg(failState, handler);
			}
		}
		isAlive = false;
		if (workQueue.size() > 0) {
			start();
		}
	}
	
	/**
	 * A new Message is built for each call; a null handler means the outcome is discarded.
	 */
	public static void sendMsg(int what, Handler notifyHandler) {
		if (notifyHandler != null) {
			Message m = new Message();
			m.what = what;
			notifyHandler.sendMessage(m);
		} 
	}
	
	/**
	 * Queues an upload command carrying the user, score, sn, country and mode type; challengeType
	 * is sent as its decimal string.
	 */
	public void uploadScore(Handler handler, String user, String score, String sn, String country, int challengeType, String cmd) {
		Hashtable<String, Object> bag = new Hashtable<String, Object>();
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		
		params.add(new BasicNameValuePair("ap", "header"));
		params.add(new BasicNameValuePair("cmd", "upload"));
		params.add(new BasicNameValuePair("user", user));
		params.add(new BasicNameValuePair("score", score));
		params.add(new BasicNameValuePair("sn", sn));
		params.add(new BasicNameValuePair("country", country));
		params.add(new BasicNameValuePair("modetype", String.valueOf(challengeType)));
		
		bag.put(HeaderConsts.KEY_REQUEST_URL, "http://scores.example/api");
		bag.put(HeaderConsts.PARAMS, params);
		// Hashtable throws on null values, so the handler key is left out instead of being stored
		// as null.
		if (handler != null) bag.put(HeaderConsts.HANDLER, handler);
		bag.put(HeaderConsts.KEY_STATE_SUCCESS, HeaderConsts.NET_UPLOAD_SUCCESS);
		bag.put(HeaderConsts.KEY_STATE_FAIL, HeaderConsts.NET_UPLOAD_FAIL);
		
		workQueue.add(bag);
		
		// start() launches a thread only when none is marked alive; otherwise the running worker
		// picks up the new bag from the queue.
		start();
	}
	
	/**
	 * Queues a leaderboard fetch for one mode; a successful body is parsed by BillBoardAdapter
	 * before the handler is notified.
	 */
	public void queryBillboard(Handler handler, int mode) {
		Hashtable<String, Object> bag = new Hashtable<String, Object>();
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		
		params.add(new BasicNameValuePair("ap", "header"));
		params.add(new BasicNameValuePair("cmd", "getboard"));
		params.add(new BasicNameValuePair("modetype", String.valueOf(mode)));
		
		bag.put(HeaderConsts.KEY_REQUEST_URL, "http://scores.example/api");
		bag.put(HeaderConsts.PARAMS, params);
		if (handler != null) bag.put(HeaderConsts.HANDLER, handler);
		bag.put(HeaderConsts.KEY_STATE_SUCCESS, HeaderConsts.NET_GETBILLBOARD_SUCCESS);
		bag.put(HeaderConsts.KEY_STATE_FAIL, HeaderConsts.NET_GETBILLBOARD_FAIL);
		
		workQueue.add(bag);
		
		start();
	}
	
	/**
	 * Queues a "gettop" request with no mode parameter, reported with the challenge-data codes.
	 */
	public void queryChallengeData(Handler handler) {
		Hashtable<String, Object> bag = new Hashtable<String, Object>();
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		
		params.add(new BasicNameValuePair("ap", "header"));
		params.add(new BasicNameValuePair("cmd", "gettop"));
		
		bag.put(HeaderConsts.KEY_REQUEST_URL, "http://scores.example/api");
		bag.put(HeaderConsts.PARAMS, params);
		if (handler != null) bag.put(HeaderConsts.HANDLER, handler);
		bag.put(HeaderConsts.KEY_STATE_SUCCESS, HeaderConsts.NET_GET_CHALLENGEDATA_SUCCESS);
		bag.put(HeaderConsts.KEY_STATE_FAIL, HeaderConsts.NET_GET_CHALLENGEDATA_FAIL);
		
		workQueue.add(bag);
		
		start();
	}
}
