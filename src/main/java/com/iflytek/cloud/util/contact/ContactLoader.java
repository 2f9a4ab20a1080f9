/*
 * Collects every contact name from a ContactSource into an array with duplicates removed, and
 * fills side lookups on the way. collectNames first empties the caches, then reads the source's
 * name map and its entry list. It records each name under its key with a "p" or "s" suffix, maps
 * entry keys to their values, and maps space-substituted forms of names that contain NUL. The
 * entries list is not among the reset caches, so each call appends the source's entries again.
 */
package com.iflytek.cloud.util.contact;

import android.content.Context;

import com.iflytek.cloud.util.contact.entry.ContactEntry;
import com.iflytek.cloud.util.contact.source.ContactSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactLoader
{
	private String[] cachedNames = null;
	private HashMap<String, String> prefixedValues = new HashMap<String, String>();
	private HashMap<String, String> keyMap = new HashMap<String, String>();
	private List<ContactEntry> entries = new ArrayList<ContactEntry>();
	private HashMap<String, String> spacedNames = new HashMap<String, String>();
	private ContactSource source;

	public ContactLoader(Context context, ContactSource source)
	{
		this.source = source;
	}

	/**
	 * Replaces each non-empty map with a new empty one and drops the cached array, so one
	 * collectNames call never mixes with the last one's results.
	 */
	private void clearCaches()
	{
		if (keyMap.size() > 0)
		{
			keyMap = null;
			keyMap = new HashMap<String, String>();
		}
		if (spacedNames.size() > 0)
		{
			spacedNames = null;
			spacedNames = new HashMap<String, String>();
		}
		if (prefixedValues.size() > 0)
		{
			prefixedValues = null;
			prefixedValues = new HashMap<String, String>();
		}
		if ((null != cachedNames) && (cachedNames.length > 0)) {
			cachedNames = null;
		}
	}

	public String[] collectNames()
	{
		clearCaches();

		List<String> names = new ArrayList<String>();
		HashMap<String, String> groups = source.getNameMap();
		List<ContactEntry> entryList = source.getEntries();

		for (String key : groups.keySet())
		{
			String name = (String)groups.get(key);
			// The "p" suffix marks name-map keys and "s" marks entry keys, so key "7" from both
			// sources becomes "7p" and "7s" and neither overwrites the other.
			prefixedValues.put(key + "p", name);
			names.add(name);

			String alt = null;
			// names holding NUL characters are also indexed by their space-separated form
			if (name.contains("\000")) {
				alt = name.replace("\000", " ");
				spacedNames.put(alt, name);
			}
		}
		for (ContactEntry entry : entryList)
		{
			String entryKey = entry.getKey();
			String value = entry.getValue();
			String name = entry.getName();
			String alt = null;

			keyMap.put(entryKey + "s", value);
			prefixedValues.put(entryKey + "s", name);

			names.add(name);
			if (name.contains("\000")) {
				alt = name.replace("\000", " ");
				spacedNames.put(alt, name);
			}
			entries.add(entry);
		}

		// A name found in both the map and the entries appears once, and the array follows HashSet
		// order, not source order.
		Set setList = new HashSet(names);
		this.cachedNames = (String[])setList.toArray(new String[setList.size()]);
		return this.cachedNames;
	}
}
