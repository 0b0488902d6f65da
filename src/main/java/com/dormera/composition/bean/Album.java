/*
 * Holds an album's title, URI and photo list. Equality and hashing depend only on albumUri, so
 * albums with the same URI match whatever their titles or photos.
 */
package com.dormera.composition.bean;

import app.support.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Album implements Serializable {

	private static final long serialVersionUID = 5702699517846159671L;
	private ArrayList<PhotoItem> photos;
	private String title;
	private String albumUri;

	public Album(String title, String albumUri, ArrayList<PhotoItem> photos) {
		this.title = title;
		this.albumUri = albumUri;
		this.photos = photos;
	}

	@Override
	public boolean equals(Object o) {
		// Titles and photo lists are ignored here; only the URIs are compared, through
		// StringUtils.equals.
		if (o != null && o instanceof Album) {
			return StringUtils.equals(albumUri, ((Album) o).getAlbumUri());
		}
		return false;
	}

	public String getAlbumUri() {
		return albumUri;
	}

	public ArrayList<PhotoItem> getPhotos() {
		return photos;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int hashCode() {
		// Hashes the same URI that equals compares; with no URI it uses the identity hash from
		// Object.
		return albumUri == null ? super.hashCode() : albumUri.hashCode();
	}

	public void setAlbumUri(String albumUri) {
		this.albumUri = albumUri;
	}

	public void setPhotos(ArrayList<PhotoItem> photos) {
		this.photos = photos;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
