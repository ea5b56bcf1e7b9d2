package br.com.obtarix.util.enums;

/**
 * File extensions as stored in the Extensao columns: lower case, without the dot.
 */
public enum EnumTipoExtensao {
	JPG("jpg"),
	JPEG("jpeg"),
	PNG("png"),
	MP4("mp4"),
	AVI("avi"),
	YOUTUBE("youtube");

	private String extension;

	EnumTipoExtensao(String extension) {
		this.extension = extension;
	}

	public String getExtension() {
		return extension;
	}
}
