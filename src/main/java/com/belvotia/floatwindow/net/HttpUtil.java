package com.belvotia.floatwindow.net;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;

public class HttpUtil {
	/**
	 * Requests url with params as its query and returns the body, read as UTF-8 as the platform's
	 * JSON is; throws when the server cannot be reached or does not answer 200.
	 */
	public static String getData(String url, NameValuePair[] params)
			throws IOException {
		GetMethod method = new GetMethod(url);
		// Params become the query, so sid=X requests .../useruc/login?sid=X.
		method.setQueryString(params);
		try {
			int status = new HttpClient().executeMethod(method);
			if (status != HttpStatus.SC_OK) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			return new String(method.getResponseBody(), "UTF-8");
		} finally {
			// Runs on every path, including the non-200 throw, so the connection is always
			// released.
			method.releaseConnection();
		}
	}
}
