/*
 * Callbacks for one request's outcome, each tagged with the urltype string.
 */
package com.qj.keystoretest.Request_Interface;

public interface ICallBackListener {
	void onSuccess(Object Obj,root result,String urltype);
	void onFaild(root result,String urltype);
	void onError(String urltype);
	void onCompleted(String urltype);
}
