package com.iflytek.cloud.util.contact.source;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.iflytek.cloud.util.contact.entry.ContactEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads contact names from a provider. Subclasses name the uri, the projection (an "_id" column
 * and a name column, in any order) and the sort column, and call init(context) after super().
 */
public abstract class ContactSource
{
	/** SIM card contacts (columns name, number; _id on newer systems). */
	private static final Uri SIM_URI = Uri.parse("content://icc/adn");

	protected Context context;
	protected ContentResolver resolver;

	public ContactSource(Context context)
	{
		this.context = context;
	}

	protected void init(Context context)
	{
		this.resolver = context.getContentResolver();
	}

	protected abstract String[] getProjection();

	public abstract Uri getContentUri();

	protected abstract String getSortColumn();

	/**
	 * Phone contacts from getContentUri(), keyed by "_id", sorted by getSortColumn(). Rows without
	 * a name are skipped.
	 */
	public HashMap<String, String> getNameMap()
	{
		HashMap<String, String> map = new HashMap<String, String>();
		String[] projection = getProjection();
		String nameColumn = null;
		// The last column that isn't "_id" becomes the name column, so the projection's order
		// doesn't matter. With only "_id", nameColumn stays null and the map comes back empty.
		for (String column : projection)
		{
			if (!"_id".equals(column))
				nameColumn = column;
		}
		Cursor cursor = query(getContentUri(), projection, getSortColumn());
		if (cursor == null || nameColumn == null)
			return map;
		try
		{
			int idIndex = cursor.getColumnIndex("_id");
			int nameIndex = cursor.getColumnIndex(nameColumn);
			while (cursor.moveToNext())
			{
				String name = cursor.getString(nameIndex);
				// Null and empty names are dropped. A repeated _id keeps the name from the later
				// row.
				if (name != null && name.length() > 0)
					map.put(cursor.getString(idIndex), name);
			}
		}
		finally
		{
			cursor.close();
		}
		return map;
	}

	/**
	 * SIM card contacts as entries (key _id or row position, value number, name). Empty where
	 * there is no SIM provider.
	 */
	public List<ContactEntry> getEntries()
	{
		List<ContactEntry> list = new ArrayList<ContactEntry>();
		// With a null projection and sort, all columns come back in provider order, so each index
		// is looked up by name.
		Cursor cursor = query(SIM_URI, null, null);
		if (cursor == null)
			return list;
		try
		{
			int idIndex = cursor.getColumnIndex("_id");
			int nameIndex = cursor.getColumnIndex("name");
			int numberIndex = cursor.getColumnIndex("number");
			// Without a name column the loop never runs and the list stays empty.
			while (nameIndex >= 0 && cursor.moveToNext())
			{
				String name = cursor.getString(nameIndex);
				if (name != null && name.length() > 0)
				{
					// Some SIM providers give no _id, so the zero-based cursor position is used
					// instead. For example, the third row gets key "2". Such keys only identify a
					// row within one read.
					String key = idIndex >= 0 ? cursor.getString(idIndex) : String.valueOf(cursor.getPosition());
					list.add(new ContactEntry(key, numberIndex >= 0 ? cursor.getString(numberIndex) : null, name));
				}
			}
		}
		finally
		{
			cursor.close();
		}
		return list;
	}

	private Cursor query(Uri uri, String[] projection, String sort)
	{
		try
		{
			// Any exception becomes null, and both callers turn null into an empty result.
			return resolver.query(uri, projection, null, null, sort);
		}
		catch (Exception e)
		{
			// missing provider or no READ_CONTACTS permission
			return null;
		}
	}
}
