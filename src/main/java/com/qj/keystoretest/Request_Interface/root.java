/*
 * Holds the envelope each RequestServes call returns: a status code, message, info text and a
 * payload kept as a Gson JsonElement. Java serialization writes the three scalar fields by
 * default, then the payload as JSON text.
 */
package com.qj.keystoretest.Request_Interface;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class root implements Serializable {
	private int code;
	private String message;
	private String info;
	private JsonElement data;
	//data不可序列化,以JSON文本写出和读回
	private static final ObjectStreamField[] serialPersistentFields = {new ObjectStreamField("code", int.class),
			new ObjectStreamField("message", String.class), new ObjectStreamField("info", String.class)};
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// A null payload is written as null; readObject must read this value right after the
		// default fields, in the same order.
		out.writeObject(data == null ? null : data.toString());
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// Gson.fromJson returns null for a null string, so a null payload stays null.
		data = new Gson().fromJson((String) in.readObject(), JsonElement.class);
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getInfo() {
		return info;
	}
	/**
	 * The status accessors use the field code, which Gson fills from a JSON key named code.
	 */
	public void setStatus(int status) {
		this.code = status;
	}
	public int getStatus() {
		return code;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
	public void setData(JsonElement data) {
		this.data = data;
	}
	public JsonElement getData() {
		return data;
	}
}
