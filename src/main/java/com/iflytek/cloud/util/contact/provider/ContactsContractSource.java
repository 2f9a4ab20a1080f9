/*
 * Points ContactSource at the ContactsContract contacts table, asking for display name and id,
 * with a sort column chosen by platform level. The constructor calls init only after super
 * returns.
 */
package com.iflytek.cloud.util.contact.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import com.iflytek.cloud.util.contact.source.ContactSource;

public class ContactsContractSource extends ContactSource
{
	private static final String[] projection = { "display_name", "_id" };

	public ContactsContractSource(Context context)
	{
		super(context);

		init(context);
	}

	@Override
	protected String[] getProjection()
	{
		return projection;
	}

	@Override
	public Uri getContentUri()
	{
		return ContactsContract.Contacts.CONTENT_URI;
	}

	@Override
	protected String getSortColumn()
	{
		// Build.VERSION.SDK is the API level as text, so "8" or higher sorts by sort_key and "7"
		// falls back to display_name.
		int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		String sort = "";
		if(sdkVersion >= 8)
			sort = "sort_key";
		else {
			sort = "display_name";
		}
		return sort;
	}
}
