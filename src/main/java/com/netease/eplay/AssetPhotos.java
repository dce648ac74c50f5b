package com.netease.eplay;

import android.content.Context;

import com.netease.eplay.util.PhotoNames;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The bundled avatar photos, kept in the assets folder eplay_photos and ordered by the number in
 * their names.
 */
public final class AssetPhotos {
	static final String FOLDER = "eplay_photos";

	public static boolean hasPhotos(Context context) {
		return !listPhotos(context).isEmpty();
	}

	public static ArrayList<String> listPhotos(Context context) {
		ArrayList<String> names = new ArrayList<String>();
		try {
			String[] files = context.getAssets().list(FOLDER);
			if (files != null)
				Collections.addAll(names, files);
		} catch (IOException e) {
			ErrorLogger.logException(e);
		}
		Collections.sort(names, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				return PhotoNames.parseIndex(a) - PhotoNames.parseIndex(b);
			}
		});
		return names;
	}

	/** The path of a bundled photo inside the assets, for AssetManager.open. */
	public static String toAssetPath(String name) {
		return FOLDER + "/" + name;
	}
}
