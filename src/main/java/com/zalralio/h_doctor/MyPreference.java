/*
 * Persists app state in one private SharedPreferences file. Plain strings go in directly; lists
 * and model objects are turned into bytes with Java object serialization, Base64-encoded and saved
 * as strings under fixed keys. Each store method first runs the matching clean method, which
 * commits its own edit, and then commits the new value in a second edit. Each get method reverses
 * the chain for its key and falls back to an empty list or to null when the key is empty or
 * decoding fails, and which fallback applies differs per key. A few getters and storeUserData pass
 * through to PreferenceStore, while clearAuth resets the session keys in one sweep.
 */
package com.zalralio.h_doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHGetRongYunTokenResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use the class directly and all share the single preferences
 * handle below.
 */
public class MyPreference {

	/**
	 * Set once by the static block, which runs on first use of the class, so HDoctorApplication
	 * must be able to supply a context by then.
	 */
	private static SharedPreferences preferences = null;
	private static List<LYHSetBuriedItem> buriedItems;
	
	static {
		// The preferences file is named after the app's package name, and MODE_PRIVATE keeps it
		// private to this app.
		String packageName = HDoctorApplication.getContext()
				.getPackageName();
		preferences = HDoctorApplication.getInstance().getSharedPreferences(packageName,
				Context.MODE_PRIVATE);
	}
	
	public static String getAuth() {
		// Gives "" both when Auth was never stored and after clearAuth, which writes "" for it.
		return preferences.getString("Auth", "");
	}

	public static boolean setAuth(String Auth) {
		// clearAuth runs first, so storing a new Auth also resets every session key and cache that
		// clearAuth covers before this edit commits.
		clearAuth();
		Editor editor = preferences.edit();
		editor.putString("Auth", Auth);
		// commit writes synchronously and returns whether the write succeeded; that boolean is
		// what callers receive.
		return editor.commit();
	}

	/**
	 * This editor collects the plain resets, while each clean call in the middle commits its own
	 * edit at once. This editor commits last, so for keys that both touch, such as userInfo and
	 * userData, the final stored value is "" rather than a removed key. Keys such as
	 * doctorInitFlag, userTitles, searchHistory, buriedItems, startup and float are outside this
	 * sweep.
	 */
	public static boolean clearAuth() {
		Editor editor = preferences.edit();
		editor.putString("Auth", "");
		editor.putString("mobile", "");
		editor.putString("name", "");
		editor.putString("auth", "");
		editor.putString("auth2", "");
		// The two sequence counters are reset to 0 rather than removed.
		editor.putInt("sequenceId1", 0);
		editor.putInt("sequenceId2", 0);
		editor.putString("userInfo", "");
		editor.putString("userData", "");
		 editor.putString("rongYunToken", "");
		 editor.putString("MyMessageQueryTime", "");
		 editor.putString("MyStarQueryTime", "");
		 editor.putString("myLikeTime", "");
		 editor.putString("msgTime", "");

		// These run and commit immediately, before the editor above has committed anything.
		cleanUserInfo();
		cleanUserData();
		cleanChannelMeaageTitle();
		cleanLocalTitles();
		cleanColumns();
		cleanDocType();
		clearToken();
		cleanSquareTypes();
		cleanPaper();
		cleanSufferMsg();
		editor.putString("lastAction", "");
		editor.putString("lastPicPath", "");
		cleanVerification();
		editor.putString("verification", "");
		editor.putString("userId", "");
		// Only this outer commit's result is returned; the outcomes of the nested commits are not
		// included.
		return editor.commit();
	}

	public static String getDoctorInitFlag() {
		return preferences.getString("doctorInitFlag", "");
	}

	/**
	 * clearAuth leaves this key alone; only clearDoctorInitFlag empties it.
	 */
	public static boolean setDoctorInitFlag(String doctorInitFlag) {
		Editor editor = preferences.edit();
		editor.putString("doctorInitFlag", doctorInitFlag);
		return editor.commit();
	}

	public static boolean clearDoctorInitFlag() {
		Editor editor = preferences.edit();
		editor.putString("doctorInitFlag", "");
		return editor.commit();
	}

	public static String getToken() {
		return preferences.getString("token", "");
	}

	public static boolean setToken(String token) {
		// The key is emptied in one commit and rewritten in a second, so the boolean returned
		// comes from the second commit only.
		clearToken();
		Editor editor = preferences.edit();
		editor.putString("token", token);
		return editor.commit();
	}

	public static boolean clearToken() {
		Editor editor = preferences.edit();
		editor.putString("token", "");
		return editor.commit();
	}

	public static void storeTitles(ArrayList<LYHChannelType> tltles) {
		cleanTitles();

		Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			// If writeObject throws, the trace is printed and the method still encodes and stores
			// whatever baos holds at that point.
			oos.writeObject(tltles);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		// Base64.DEFAULT breaks the output into lines, and the getters decode with DEFAULT as
		// well, which accepts those line breaks.
		editor.putString("userTitles", temp);
		editor.commit();
	}

	/**
	 * The titles the channel screens keep in PreferenceStore; never null.
	 */
	public static ArrayList getTitles() {
		return PreferenceStore.getTitles();
	}

	public static void cleanTitles() {
		SharedPreferences.Editor editor = preferences.edit();
		// Putting null removes the key, so getString afterwards gives its "" default.
		editor.putString("userTitles", null);
		editor.commit();
	}

	/**
	 * 存储推送消息标题
	 */
	public static void storeChannelMeaageTitle(ArrayList<ChannelMeaageTitle> beans) {
		cleanChannelMeaageTitle();
		SharedPreferences.Editor editor = preferences.edit();
		// 3000 is only the initial buffer size; ByteArrayOutputStream grows past it when the
		// serialized list is larger.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(3000);
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(beans);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("ChannelMeaageTitle", temp);
		editor.commit();
	}

	/**
	 * 获取站内信标题
	 */
	public static ArrayList getChannelMeaageTitle() {
		// There are three outcomes. An empty key gives a new empty list, and a stored null also
		// gives an empty list. Any exception while decoding, reading or casting gives null, so
		// callers must check for null.
		ArrayList products = null;
		try {

			// getString turns a missing or removed key into "", so a key cleaned with null and one
			// never written are handled the same way here.
			String productBase64 = getString("ChannelMeaageTitle");
			if (StringUtils.isEmpty(productBase64)) {
				products = new ArrayList();
			} else {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				products = (ArrayList) bis.readObject();
				if (null == products) {
					products = new ArrayList<ChannelMeaageTitle>();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// One catch covers a malformed Base64 string, a truncated stream, an unknown class and
			// a failed cast alike.
			products = null;
		}

		return products;
	}

	public static void cleanChannelMeaageTitle() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("ChannelMeaageTitle", null);
		editor.commit();
	}

	/**
	 * 存储String类型
	 */
	public static void storeString(String key, String value) {
		// There is no clean step; the put replaces any earlier value, and a null value removes the
		// key.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 取出String类型
	 */
	public static String getString(String key) {
		// A missing key comes back as "", so an absent key cannot be told apart from a stored
		// empty string.
		return preferences.getString(key, "");
	}

	/**
	 * 设置String类型
	 */
	public static void setString(String key, String value) {
		// Behaves exactly like storeString: the same single put and commit.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void cleanNotifications() {
		SharedPreferences.Editor editor = preferences.edit();
		// Putting null deletes "notifications" instead of storing an empty value.
		editor.putString("notifications", null);
		editor.commit();
	}

	// 本地标题

	public static void storeLocalTitles(ArrayList<LYHChannelType> tltles) {
		// Uses the same clean-then-serialize flow as storeTitles, under "localTitles", which
		// getLocalTitles reads back.
		cleanLocalTitles();

		Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream(3000);
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(tltles);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("localTitles", temp);
		editor.commit();
	}

	public static ArrayList getLocalTitles() {
		// The fallbacks match getChannelMeaageTitle: an empty key or a stored null gives an empty
		// list, and a decoding error gives null. The raw ArrayList cast checks only the outer
		// type; elements are not checked against LYHChannelType until a caller uses them.
		ArrayList products = null;
		try {

			String productBase64 = getString("localTitles");
			if (StringUtils.isEmpty(productBase64)) {
				products = new ArrayList();
			} else {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				products = (ArrayList) bis.readObject();
				if (null == products) {
					products = new ArrayList<LYHChannelType>();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			products = null;
		}

		return products;
	}

	public static void cleanLocalTitles() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("localTitles", null);
		editor.commit();
	}

	// 专栏

	/**
	 * Comments: 初始化专栏信息
	 */
	public static void storeColumns(ArrayList list) {

		// Takes a raw list. Any element that is not Serializable makes writeObject throw
		// NotSerializableException, an IOException that is only printed.
		cleanColumns();
		Editor editor = preferences.edit();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("Columns", temp);
		editor.commit();
	}

	/**
	 * The columns the subscription screens keep in PreferenceStore; never null.
	 */
	public static ArrayList<LYHColumnistItem> getColumns() {
		return PreferenceStore.getColumns();
	}

	/**
	 * 清空缓存中的专栏数据
	 */
	public static void cleanColumns() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("Columns", null);
		editor.commit();
	}

	// user data

	/**
	 * Stores the user where the sign-in keeps it (PreferenceStore), as a User.
	 */
	public static void storeUserData(LYHGetUserInfoResponse basic) {
		PreferenceStore.storeUserData(User.fromUserInfo(basic));
	}

	/**
	 * The signed-in user that PreferenceStore holds, in the older response form; null when none.
	 */
	public static LYHGetUserInfoResponse getUserData() {
		return User.toUserInfo(PreferenceStore.getUserData());
	}

	/**
	 * 清空缓存用户信息
	 */
	public static void cleanUserData() {
		// Edits only this file's "userData" key and does not call PreferenceStore.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("userData", null);
		editor.commit();
	}

	// userInfo

	public static void storeUsedrInfo(LYHGetRongYunTokenResponse basic) {
		// A null argument is serialized as null, and getUserInfo turns that into a new empty
		// response rather than null.
		cleanUserInfo();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(basic);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("userInfo", temp);
		editor.commit();

	}

	public static LYHGetRongYunTokenResponse getUserInfo() {
		// Returns null when the key is empty or on any decoding error. When the stored object
		// itself was null, for example after storeUsedrInfo(null), it returns a fresh
		// LYHGetRongYunTokenResponse instead.
		LYHGetRongYunTokenResponse note = null;
		try {
			String productBase64 = getString("userInfo");

			if (StringUtils.isEmpty(productBase64)) {
				note = null;
			} else {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				note = (LYHGetRongYunTokenResponse) bis.readObject();
				if (note == null) {
					note = new LYHGetRongYunTokenResponse();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			note = null;
		}

		return note;
	}

	public static void cleanUserInfo() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("userInfo", null);
		editor.commit();
	}

	// docTypes
	public static void storeDocTypes(List<LYHStaticDataItem> list) {
		cleanDocType();
		// cleanDocType has already committed its removal, so this edit only needs to write the new
		// value.
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("docTypes", temp);
		editor.commit();
	}

	/**
	 * The note types the start-up stores in PreferenceStore; an empty list when none.
	 */
	public static ArrayList<LYHStaticDataItem> getDocTypes(){
		return PreferenceStore.getDocTypes();
	}

	/**
	 * 清空缓存
	 */
	public static void cleanDocType() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("docTypes", null);
		editor.commit();
	}

	public static void storeSquareTypes(List<LYHStaticDataItem> list) {
		cleanSquareTypes();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("squareTypes", temp);
		editor.commit();
	}

	public static ArrayList<LYHStaticDataItem> getSquareTypes() {
		// The fallbacks run opposite to most getters here: an empty key gives null, while a
		// decoding failure gives an empty list.
		ArrayList<LYHStaticDataItem> products = null;
		try {

			String productBase64 = getString("squareTypes");
			// cleanSquareTypes stores "", so right after a clean this branch returns null.
			if (StringUtils.isEmpty(productBase64)) {
				products = null;
			} else {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				products = (ArrayList<LYHStaticDataItem>) bis.readObject();
			}

		} catch (Exception e) {
			e.printStackTrace();
			products = new ArrayList<LYHStaticDataItem>();
		}

		return products;
	}

	/**
	 * 清空缓存
	 */
	public static void cleanSquareTypes() {
		SharedPreferences.Editor editor = preferences.edit();
		// Stores "" instead of removing the key; getString reads both cases as "".
		editor.putString("squareTypes", "");
		editor.commit();
	}

	/**
	 * Takes a single request object, not a list, and serializes it whole under "verification".
	 */
	public static void storeVerification(LYHUploadIDCardsRequest list) {
		cleanVerification();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("verification", temp);
		editor.commit();
	}

	public static LYHUploadIDCardsRequest getVerification() {
		// Gives null both for an empty key and for any decoding error, so a null result alone does
		// not show which of the two happened.
		LYHUploadIDCardsRequest products = null;
		try {

			String productBase64 = getString("verification");
			if (StringUtils.isEmpty(productBase64)) {
				products = null;
			} else {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				products = (LYHUploadIDCardsRequest) bis.readObject();
			}

		} catch (Exception e) {
			e.printStackTrace();
			products = null;
		}

		return products;
	}

	/**
	 * 清空缓存
	 */
	public static void cleanVerification() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("verification", "");
		editor.commit();
	}

	/** 搜索历史 */
	
	public static void storeSearchHistory(ArrayList<String> search) {
		cleanSearchHstory();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(search);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("searchHistory", temp);
		editor.commit();
	}	
	
	
	public static ArrayList<String> getSearchHistory(){
		// Both an empty key and a decoding failure give a new empty list. A list stored as null is
		// the one case that returns null, because no null check follows readObject.
		ArrayList<String> products = null;
		try
		{
			String productBase64 = getString("searchHistory");
			if (StringUtils.isEmpty(productBase64)) {
				products = new ArrayList<String>();
			} 
			else{
				//读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				//封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				//再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				//读取对象
				products = (ArrayList<String>) bis.readObject();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			products = new ArrayList<String>();
		}
		
		return products;
	}
	/**
	 * Reads the list, removes the entry, and writes the whole list back through
	 * storeSearchHistory. Nothing is written when search is absent.
	 */
	public static void cleanDestSearchHistory(String search){
		ArrayList<String> record=getSearchHistory();
		if(record.contains(search))
		{
			// ArrayList.remove(Object) drops only the first equal entry: with ["a","b","a"] and
			// "a", the stored list becomes ["b","a"].
			record.remove(search);
			storeSearchHistory(record);
		}
	}
	
	public static void cleanSearchHstory(){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("searchHistory", "");
		editor.commit();
	}
	
	/**
	 * 获取历史埋点信息
	 */
	public static ArrayList<LYHSetBuriedItem> getBuriedItems(){
		// Both an empty key and any decoding failure give a new empty list, so an unreadable entry
		// is read as having no items.
		ArrayList<LYHSetBuriedItem> products = null;
		try
		{

			String productBase64 = getString("buriedItems");
			if (StringUtils.isEmpty(productBase64)) {
				products = new ArrayList<LYHSetBuriedItem>();
			} else {
				//读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				//封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				//再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				//读取对象
				products = (ArrayList<LYHSetBuriedItem>) bis.readObject();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			products = new ArrayList<LYHSetBuriedItem>();
		}

		return products;
	}
	/**
	 * 存储埋点信息
	 */
	public static void storeBuriedItems(ArrayList<LYHSetBuriedItem> params)
	{
		// The whole stored list is replaced; nothing is merged with the earlier contents.
		cleanBuriedItems();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try
		{
			oos = new ObjectOutputStream(baos);
			oos.writeObject(params);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		//将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT));
		editor.putString("buriedItems",temp);
		editor.commit();
	}
	/**
	 * 清空历史埋点信息
	 */
	public static void cleanBuriedItems()
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("buriedItems","");
		editor.commit();
	}
	
	/**
	 * The key "LYHClientConfigItem" is shared with cleanUrls and getUrl, so renaming it means
	 * changing all three.
	 */
	public static void storeUrl(List<LYHClientConfigItem> list) {
		cleanUrls();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("LYHClientConfigItem", temp);
		editor.commit();
	}
	
	public static void cleanUrls() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("LYHClientConfigItem", "");
		editor.commit();
	}
	
	public static ArrayList<LYHClientConfigItem> getUrl() {
		// Returns an empty list both when nothing is stored and when decoding fails.
		ArrayList<LYHClientConfigItem> products = null;
		try {

			String productBase64 = getString("LYHClientConfigItem");
			if (StringUtils.isEmpty(productBase64)) {
				products = new ArrayList<LYHClientConfigItem>();
			} else {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				products = (ArrayList<LYHClientConfigItem>) bis.readObject();
			}

		} catch (Exception e) {
			e.printStackTrace();
			products = new ArrayList<LYHClientConfigItem>();
		}

		return products;
	}
	
	
	public static void cleanFloat() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("float", null);
		editor.commit();
	}
	// 浮动广告位
	public static void storeFloat(LYHAdvertisement basic) {
		// The advertisement is serialized whole under "float" after cleanFloat removes the old
		// entry.
		cleanFloat();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(basic);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("float", temp);
		editor.commit();
	}

	/**
	 * The floating ad the start-up stores in PreferenceStore; null when none.
	 */
	public static LYHAdvertisement getFloat() {
		return PreferenceStore.getFloat();
	}	
	
	
	/**
	 * 清除启动页
	 */
	public static void cleanStartUp() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("startup", null);
		editor.commit();
	}
	// 启动页
	public static void storeStartUp(LYHAdvertisement basic) {
		cleanStartUp();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(basic);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("startup", temp);
		editor.commit();

	}

	public static LYHAdvertisement getStartUp() {
		// Returns null for an empty key, for a stored null and for any error. Unlike getUserInfo,
		// it never substitutes a fresh object.
		LYHAdvertisement note = null;
		try {
			String productBase64 = getString("startup");
			if (!StringUtils.isEmpty(productBase64)) {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				note = (LYHAdvertisement) bis.readObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
			note = null;
		}
		return note;
	}	

	/**
	 * 清空缓存的问题
	 */
	public static void cleanQuestion() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("LYHQuestionInfo", null);
		editor.commit();
	}

	// 问题
	public static void storeQuestion(LYHQuestionInfo basic) {
		cleanQuestion();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(basic);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("LYHQuestionInfo", temp);
		editor.commit();

	}

	public static LYHQuestionInfo getQuestion() {
		// Like getStartUp, it has no fallback object: an empty key, a stored null or a failure
		// each give null.
		LYHQuestionInfo note = null;
		try {
			String productBase64 = getString("LYHQuestionInfo");
			if (!StringUtils.isEmpty(productBase64)) {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				note = (LYHQuestionInfo) bis.readObject();
			}

		} catch (Exception e) {
			e.printStackTrace();
			note = null;
		}

		return note;
	}
	
	/** 问题搜索历史 */
	
	public static void storeSearchQuestion(ArrayList<String> search) {
		// Keeps its own "SearchQuestion" key, separate from the general searchHistory list.
		cleanSearchQuestion();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(search);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("SearchQuestion", temp);
		editor.commit();
	}	
	
	
	public static ArrayList<String> getSearchQuestion(){
		// Both an empty key and a decoding failure give a new empty list. A list stored as null
		// comes back as null.
		ArrayList<String> products = null;
		try
		{
			String productBase64 = getString("SearchQuestion");
			if (StringUtils.isEmpty(productBase64)) {
				products = new ArrayList<String>();
			} 
			else{
				//读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				//封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				//再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				//读取对象
				products = (ArrayList<String>) bis.readObject();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			products = new ArrayList<String>();
		}
		
		return products;
	}
	
	public static void cleanSearchQuestion(){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("SearchQuestion", "");
		editor.commit();
	}
	
	
	/**
	 *记录新闻浏览记录
	 */

	
	public static void cleanInsertNews(){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("InsertNews", "");
		editor.commit();
	}
	
	public static void storeInsertNews(ArrayList<String> news) {
		// The whole list is replaced under "InsertNews"; callers must pass the full history each
		// time.
		cleanInsertNews();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(news);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("InsertNews", temp);
		editor.commit();
	}	
	
	
	public static ArrayList<String> getInsertNews() {
		// Both an empty key and a decoding failure give an empty list, so callers can add to the
		// result and store it back.
		ArrayList<String> products = null;
		try {

			String productBase64 = getString("InsertNews");
			if (StringUtils.isEmpty(productBase64)) {
				products = new ArrayList<String>();
			} else {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				products = (ArrayList<String>) bis.readObject();
			}

		} catch (Exception e) {
			e.printStackTrace();
			products = new ArrayList<String>();
		}

		return products;
	}	
	
	
	/**
	 * clearAuth calls this, so the "SufferMsg" list does not survive clearAuth or setAuth.
	 */
	public static void cleanSufferMsg(){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("SufferMsg", "");
		editor.commit();
	}
	
	public static void storeSufferMsg(ArrayList<String> news) {
		cleanSufferMsg();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(news);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("SufferMsg", temp);
		editor.commit();
	}	
	
	
	public static ArrayList<String> getSufferMsg() {
		// Both an empty key and a decoding failure give a new empty list.
		ArrayList<String> products = null;
		try {

			String productBase64 = getString("SufferMsg");
			if (StringUtils.isEmpty(productBase64)) {
				products = new ArrayList<String>();
			} else {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				products = (ArrayList<String>) bis.readObject();
			}

		} catch (Exception e) {
			e.printStackTrace();
			products = new ArrayList<String>();
		}

		return products;
	}		
	
	
	/**
	 * Also called from clearAuth, and so from setAuth.
	 */
	public static void cleanPaper(){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("paper", "");
		editor.commit();
	}
	
	public static void storePaper(ArrayList<String> news) {
		cleanPaper();
		SharedPreferences.Editor editor = preferences.edit();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(news);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 将对象转换成byte数组，并将其进行base64编码
		String temp = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		editor.putString("paper", temp);
		editor.commit();
	}	
	
	
	public static ArrayList<String> getPaper() {
		// Both an empty key and any decoding failure give a new empty list; a list stored as null
		// comes back as null.
		ArrayList<String> products = null;
		try {

			String productBase64 = getString("paper");
			if (StringUtils.isEmpty(productBase64)) {
				products = new ArrayList<String>();
			} else {
				// 读取字节
				byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				products = (ArrayList<String>) bis.readObject();
			}

		} catch (Exception e) {
			e.printStackTrace();
			products = new ArrayList<String>();
		}

		return products;
	}	
	

}
