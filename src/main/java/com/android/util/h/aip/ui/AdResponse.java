package com.android.util.h.aip.ui;

import com.android.util.h.aip.core.container.AdContainer;

import java.util.ArrayList;
import java.util.List;

public class AdResponse {
	/**
	 * -1 means no status has been set. isSuccess accepts only 200.
	 */
	public int code = -1;
	public int total;
	public String title;

	public final List<Item> ads = new ArrayList<>();
	public AdContainer source;

	/**
	 * Returns the url of the first image in the first item's group. Returns "" when the response
	 * failed, has no items, the first item is null, or its group has no images.
	 */
	public String getFirstTitle() {
		String title = "";
		if (isSuccess()) {
			int len = ads.size();
			if (len > 0) {
				Item item = ads.get(0);
				if (item != null) {
					if (item.group.images.size() > 0) {
						title = item.group.images.get(0).url;
					}
				}
			}
		}
		return title;
	}

	public boolean isSuccess() {
		return code == 200;
	}

	public static class Item {
		public int templateId;
		public String title;
		public String description;
		public int adType;
		public String imageUrl;
		public String videoUrl;
		public final List<String> imageUrls = new ArrayList<>();
		public final List<String> videoUrls = new ArrayList<>();
		public String appName;
		/**
		 * Group and link default to empty objects, so readers can dereference them without null
		 * checks unless they are replaced.
		 */
		public Group group = new Group();
		public Link link = new Link();
		public final List<String> impressionUrls = new ArrayList<>();
		public final List<String> clickUrls = new ArrayList<>();
		public final List<String> downloadUrls = new ArrayList<>();
		public final List<String> installUrls = new ArrayList<>();
		public final List<String> openUrls = new ArrayList<>();
		public final List<String> closeUrls = new ArrayList<>();
		public final List<String> deepLinkUrls = new ArrayList<>();
		public final List<String> errorUrls = new ArrayList<>();
		
		/**
		 * These test the raw adType values 3, 2 and 1. Any other value matches none of them.
		 */
		public boolean isTypeThree() {
			return adType == 3;
		}
		public boolean isTypeTwo() {
			return adType == 2;
		}
		public boolean isTypeOne() {
			return adType == 1;
		}
	}

	public static final class Group {
		public String name;
		public List<Image> images = new ArrayList<>();
	}

	public static final class Link {
		public String type;
		public String url;
	}

	public static final class Image {
		public String url;
		public int height;
		public int width;
	}

	public static final class Placeholder {
		
	}
}
