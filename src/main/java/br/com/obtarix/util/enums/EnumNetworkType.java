package br.com.obtarix.util.enums;

/**
 * Kind of the active network connection.
 */
public enum EnumNetworkType {
	NONE,
	WIFI,
	MOBILE
}
