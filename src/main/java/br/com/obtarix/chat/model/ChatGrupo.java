/*
 * Holds a chat group's id, admin, name, icon, creation time and members as strings, and passes
 * between Android components as a Parcelable by writing and reading those seven fields in one
 * fixed order. Equality and hashing use only idGroup. Each instance also takes the application's
 * DaoSession. getNotificacao uses it to check for unread notifications tagged with the group's id,
 * and onRead uses it to mark all of them read.
 */
package br.com.obtarix.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Notificacao;
import br.com.obtarix.db.NotificacaoDao;
import br.com.obtarix.util.enums.EnumTrueFalse;

import java.util.List;
import java.util.Objects;

public class ChatGrupo implements Parcelable {

	/**
	 * Fetched from the application whenever any constructor runs, including the Parcel one. Being
	 * transient keeps it out of Java serialization, and it is never written to the parcel.
	 */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	public String idGroup;
	public String adminId;
	public String adminName;
	public String createdAt;
	public String name;
	public String groupIcon;
	public String members;

	public ChatGrupo() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Adding or moving a field in one without the
	 * other shifts every later value into the wrong field.
	 */
	protected ChatGrupo(Parcel in) {
		idGroup = in.readString();
		adminId = in.readString();
		adminName = in.readString();
		createdAt = in.readString();
		name = in.readString();
		groupIcon = in.readString();
		members = in.readString();
	}

	public ChatGrupo(String idGroup, String adminId, String adminName, String createdAt, String name, String groupIcon, String members) {
		this.idGroup = idGroup;
		this.adminId = adminId;
		this.adminName = adminName;
		this.createdAt = createdAt;
		this.name = name;
		this.groupIcon = groupIcon;
		this.members = members;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(idGroup);
		dest.writeString(adminId);
		dest.writeString(adminName);
		dest.writeString(createdAt);
		dest.writeString(name);
		dest.writeString(groupIcon);
		dest.writeString(members);
	}

	public void setIdGroup(String idGroup) {
		this.idGroup = idGroup;
	}

	public void setAdminId(String adminId) {
		this.adminId = adminId;
	}

	public void setAdminName(String adminName) {
		this.adminName = adminName;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setGroupIcon(String groupIcon) {
		this.groupIcon = groupIcon;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdGroup() {
		return idGroup;
	}

	public String getAdminId() {
		return adminId;
	}

	public String getAdminName() {
		return adminName;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getGroupIcon() {
		return groupIcon;
	}

	public String getName() {
		return name;
	}

	public String getMembers() {
		return members;
	}

	/**
	 * Two groups with the same idGroup are equal even if their names or members differ, and two
	 * groups with null ids are also equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ChatGrupo that = (ChatGrupo) o;
		return Objects.equals(idGroup, that.getIdGroup());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(idGroup);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ChatGrupo> CREATOR = new Creator<ChatGrupo>() {
		@Override
		public ChatGrupo createFromParcel(Parcel in) {
			return new ChatGrupo(in);
		}

		@Override
		public ChatGrupo[] newArray(int size) {
			return new ChatGrupo[size];
		}
	};

	/**
	 * True when at least one Notificacao row has TokenGroup matching this group's id and IsRead
	 * equal to the FALSE enum value. The whole matching list is loaded just to test whether it is
	 * empty.
	 */
	public Boolean getNotificacao() {
		return ((!daoSession.getNotificacaoDao().queryBuilder().where(NotificacaoDao.Properties.TokenGroup.in(getIdGroup())).where(NotificacaoDao.Properties.IsRead.eq(EnumTrueFalse.FALSE.isValue())).list().isEmpty()));
	}

	/**
	 * Sets every notification of this group to read, whatever its current state. update writes
	 * each change before refresh reloads that entity.
	 */
	public void onRead() {
		List<Notificacao> notificacaos = daoSession.getNotificacaoDao().queryBuilder().where(NotificacaoDao.Properties.TokenGroup.in(getIdGroup())).list();
		for (Notificacao notificacao : notificacaos) {
			notificacao.setIsRead(true);
			notificacao.update();
			notificacao.refresh();
		}
	}
}
