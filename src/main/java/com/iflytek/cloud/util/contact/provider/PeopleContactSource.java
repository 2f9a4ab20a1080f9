/*
 * Points ContactSource at the older Contacts.People table, asking for id and name and sorting by
 * name. The constructor calls init after super returns, as its sibling source does.
 */
package com.iflytek.cloud.util.contact.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.Contacts;

import com.iflytek.cloud.util.contact.source.ContactSource;

public class PeopleContactSource extends ContactSource
{
	private static final String[] projection = { "_id", "name" };

	public PeopleContactSource(Context context)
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
		return Contacts.People.CONTENT_URI;
	}

	@Override
	protected String getSortColumn()
	{
		return "name";
	}
}
