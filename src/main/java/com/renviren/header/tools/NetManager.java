/*
 * Queues HTTP jobs and runs them one at a time on a background thread, reporting each outcome to a
 * caller's Handler. Each request method builds a Hashtable job with the URL, form parameters,
 * optional Handler and two message codes, appends it to the shared queue and calls start. The
 * worker runs jobs through HeaderConnector, passes any non-blank response body to the billboard
 * adapter, and sends the job's success or failure code.
 */
package com.renviren.header.tools;

import android.os.Handler;
import android.os.Message;

import com.renviren.header.adapter.BillBoardAdapter;
import com.renviren.header.consts.HeaderConsts;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NetManager implements Runnable{
	private static NetManager instance=null;
	/**
	 * Shared between callers that add jobs and the worker thread that removes them, and Vector
	 * synchronizes each single call.
	 */
	private final Vector workQueue = new Vector();
	/**
	 * Set by start when it launches a worker and cleared by run once the queue is drained.
	 */
	private boolean isAlive;
	HeaderConnector headerConnector=new HeaderConnector();
	private NetManager(){
	}
	
	public static synchronized NetManager getInstance(){
		if (instance==null) {
			instance=new NetManager();
		}
		return instance;
	}
	
	/**
	 * A new worker starts only while isAlive is false. The worker keeps taking jobs until the
	 * queue is empty, then clears isAlive and starts again for a job queued meanwhile.
	 */
	public synchronized void start() {
		if (isAlive==false) {
			isAlive=true;
			Thread t=new Thread(this);
			t.start();
		}
	}
	
	public void run() {
		while (workQueue.size()>0) {
			// remove(0) takes the oldest job, so jobs run in the order they were queued.
			Hashtable job= (Hashtable) workQueue.remove(0);
			boolean isSuccess=headerConnector.execute(job);
			// Null when the caller passed no Handler, which sendMsg turns into a no-op.
			Handler handler = (Handler) job.get(HeaderConsts.HANDLER);
			if (isSuccess) {
				// The body is read back from the same job map after execute returns. A blank or
				// missing body skips parsing, but the success code is still sent.
				String source=(String) job.get(HeaderConsts.RESPONSE_BODY);
				if (!StringUtils.isBlankorNull(source)) {
					BillBoardAdapter.getInstance().parse(source);
				}
				// Each of the three request methods puts both codes, so unboxing here finds an
				// Integer.
				int successstate=(Integer) job.get(HeaderConsts.KEY_STATE_SUCCESS);
				sendMsg(successstate, handler);
			}else{
				int failstate=(Integer) job.get(HeaderConsts.KEY_STATE_FAIL);
				sendMsg(failstate, handler);
			}
		}
		isAlive=false;
		if (workQueue.size()>0) {
			start();
		}
	}
	
	/**
	 * Sends a bare Message carrying only the code in what, and does nothing when the Handler is
	 * null.
	 */
	public static void sendMsg(int what,Handler notifyHandler){
        if (notifyHandler!=null) {
            Message m=new Message();
            m.what=what;
            notifyHandler.sendMessage(m);
        }
    }
	
	/**
	 * Everything is sent as text: score is passed in already as a string, and challengeType is
	 * converted with String.valueOf and sent as modetype.
	 */
	public void uploadScore(Handler handler,String user,String score,String sn,String country,int challengeType,String cmd){
		Hashtable job = new Hashtable();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ap","header"));
		params.add(new BasicNameValuePair("cmd","upload"));
		params.add(new BasicNameValuePair("user",user));
		params.add(new BasicNameValuePair("score",score));
		params.add(new BasicNameValuePair("sn",sn));
		params.add(new BasicNameValuePair("country",country));
		params.add(new BasicNameValuePair("modetype",String.valueOf(challengeType)));
		job.put(HeaderConsts.KEY_REQUEST_URL,"http://game-platform.example/dreamplatform");
		job.put(HeaderConsts.PARAMS, params);
		// Hashtable throws NullPointerException on a null value, so the Handler is stored only
		// when present.
		if (handler!=null) job.put(HeaderConsts.HANDLER,handler);
		job.put(HeaderConsts.KEY_STATE_SUCCESS,HeaderConsts.NET_UPLOAD_SUCCESS);
		job.put(HeaderConsts.KEY_STATE_FAIL,HeaderConsts.NET_UPLOAD_FAIL);
		workQueue.add(job);
		start();
	}
	
	public void queryBillboard(Handler handler,int mode){
		Hashtable job = new Hashtable();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ap","header"));
		params.add(new BasicNameValuePair("cmd","getboard"));
		params.add(new BasicNameValuePair("modetype",String.valueOf(mode)));
		job.put(HeaderConsts.KEY_REQUEST_URL,"http://game-platform.example/dreamplatform");
		job.put(HeaderConsts.PARAMS, params);
		if (handler!=null) job.put(HeaderConsts.HANDLER,handler);
		job.put(HeaderConsts.KEY_STATE_SUCCESS,HeaderConsts.NET_GETBILLBOARD_SUCCESS);
		job.put(HeaderConsts.KEY_STATE_FAIL,HeaderConsts.NET_GETBILLBOARD_FAIL);
		workQueue.add(job);
		start();
	}
	
	public void queryChallengeData(Handler handler){
		Hashtable job = new Hashtable();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ap","header"));
		params.add(new BasicNameValuePair("cmd","gettop"));
		job.put(HeaderConsts.KEY_REQUEST_URL,"http://game-platform.example/dreamplatform");
		job.put(HeaderConsts.PARAMS, params);
		if (handler!=null) job.put(HeaderConsts.HANDLER,handler);
		job.put(HeaderConsts.KEY_STATE_SUCCESS,HeaderConsts.NET_GET_CHALLENGEDATA_SUCCESS);
		job.put(HeaderConsts.KEY_STATE_FAIL,HeaderConsts.NET_GET_CHALLENGEDATA_FAIL);
		workQueue.add(job);
		start();
	}
	
}
