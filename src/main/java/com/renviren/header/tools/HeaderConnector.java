/*
 * Sends one request described by a Hashtable job. The List of NameValuePair under PARAMS is joined
 * into a UTF-8 form body and POSTed to the url under KEY_REQUEST_URL. A 2xx answer's body is
 * stored back into the same job under RESPONSE_BODY, so the caller reads the result from the job
 * it passed in. False means nothing was stored.
 */
package com.renviren.header.tools;

import com.renviren.header.consts.HeaderConsts;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Runs one NetManager job: POSTs its params form-encoded to its url and keeps the answer under
 * "source". Any failure returns false instead of throwing, so the worker thread lives on.
 */
public class HeaderConnector {

	public boolean execute(Hashtable job) {
		try {
			StringBuilder form = new StringBuilder();
			// A PARAMS entry that is not a List of NameValuePair throws ClassCastException here,
			// which the catch turns into false.
			for (Object item : (List<?>) job.get(HeaderConsts.PARAMS)) {
				NameValuePair pair = (NameValuePair) item;
				// The separator goes only between pairs, e.g. a=1&b=2, with no leading or trailing
				// '&'.
				if (form.length() > 0) {
					form.append('&');
				}
				// A null value is sent empty.
				String value = pair.getValue() == null ? "" : pair.getValue();
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(
					(String) job.get(HeaderConsts.KEY_REQUEST_URL)).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			int status = connection.getResponseCode();
			// Statuses outside 2xx, e.g. 404 or 500, return before reading and leave RESPONSE_BODY
			// unset.
			if (status < 200 || status >= 300) {
				connection.disconnect();
				return false;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads 4 KB at a time until read returns -1, so a body of any length is gathered
			// before decoding it as UTF-8.
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			connection.disconnect();
			job.put(HeaderConsts.RESPONSE_BODY, body.toString("UTF-8"));
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
