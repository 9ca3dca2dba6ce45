package com.qj.keystoretest.Request_Interface;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class root implements Serializable {
	private int code;
	private String message;
	private String info;
	private JsonElement data;
	public void setInfo(String info) {
		this.info = info;
	}
	public String getInfo() {
		return info;
	}
	public void setStatus(int status) {
		this.code = status;
	}
	public int getStatus() {
		return code;
	}
	public void setVersion(String version) {
		this.message = version;
	}
	public String getVersion() {
		return message;
	}
	public void setData(JsonElement data) {
		this.data = data;
	}
	public JsonElement getData() {
		return data;
	}
}
