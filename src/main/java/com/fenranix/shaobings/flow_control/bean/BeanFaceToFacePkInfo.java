/*
 * Holds one player's face-to-face match state (chips, game ids, phone numbers, win counts and
 * winner) and persists it as a single JSON string in the app's preferences. saveSelfAsJson writes
 * the current object under the class's full name as the key, and getDataFromPreferences reads that
 * same key back, so the two must keep using one key for a round trip to work. Every numeric field
 * is an Integer, so on a fresh or partly filled object those getters return null rather than zero.
 */
package com.fenranix.shaobings.flow_control.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.AppUtils;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 用户参与match(对决)之情报信息
 */
public class BeanFaceToFacePkInfo implements Serializable {

	protected Integer chip; // 筹码
	protected String gameid;// 游戏id
	protected String launchid;// 发起方id
	protected String mobile;// 玩家手机号码
	protected Integer money;
	protected Integer num; // 连胜对手数量
	protected String pkgameid;// pk对手的gameId
	protected String pkmobile;// pk对手的手机号码
	protected Integer pknum; // 对手连胜数量
	protected String winner; // 胜者

	/**
	 * Returns the stored copy when the key holds non-blank JSON; otherwise it returns a new object
	 * with every field null, so a missing entry never yields a null result.
	 */
	public static BeanFaceToFacePkInfo getDataFromPreferences(Context context) {

		String json = PreferenceUtils.getInstance(context)
				.getString(BeanFaceToFacePkInfo.class.getName(), "");

		if (!StringUtils.isBlank(json)) {
			// Gson fills only the fields whose names match keys in the JSON, and any field absent
			// from the string stays null.
			Type type = new TypeToken<BeanFaceToFacePkInfo>() {
			}.getType();
			BeanFaceToFacePkInfo item = new Gson().fromJson(json, type);

			return item;
		} else {

			BeanFaceToFacePkInfo item = new BeanFaceToFacePkInfo();
			return item;
		}// end of if
	}// end of getData... FromPreferences;

	public Integer getChip() {
		return chip;
	}

	public String getGameid() {
		return gameid;
	}

	public String getLaunchid() {
		return launchid;
	}

	public String getMobile() {
		return mobile;
	}

	public Integer getMoney() {
		return money;
	}

	public Integer getNum() {
		return num;
	}

	public String getPkgameid() {
		return pkgameid;
	}

	public String getPkmobile() {
		return pkmobile;
	}

	public Integer getPknum() {
		return pknum;
	}

	public String getWinner() {
		return winner;
	}

	/**
	 * There is one key per class, so each save replaces the previous snapshot; the JSON from
	 * AppUtils.toJson2 has to stay readable by the Gson call in getDataFromPreferences.
	 */
	public void saveSelfAsJson(Context context) {
		PreferenceUtils.getInstance(context).putString(
				BeanFaceToFacePkInfo.class.getName(), AppUtils.toJson2(this));
	}

	public void setChip(Integer chip) {
		this.chip = chip;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public void setLaunchid(String launchid) {
		this.launchid = launchid;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMoney(Integer money) {
		this.money = money;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public void setPkgameid(String pkgameid) {
		this.pkgameid = pkgameid;
	}

	public void setPkmobile(String pkmobile) {
		this.pkmobile = pkmobile;
	}

	public void setPknum(Integer pknum) {
		this.pknum = pknum;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}

}
