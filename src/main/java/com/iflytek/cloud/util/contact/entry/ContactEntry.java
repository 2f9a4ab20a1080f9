package com.iflytek.cloud.util.contact.entry;

/**
 * One contact row: key is the row id, value the phone number, name the display name.
 */
public class ContactEntry
{
	private final String key;
	private final String value;
	private final String name;

	/**
	 * Any field may be null: getEntries passes a null value when the SIM rows have no number
	 * column.
	 */
	public ContactEntry(String key, String value, String name)
	{
		this.key = key;
		this.value = value;
		this.name = name;
	}

	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}

	public String getName()
	{
		return name;
	}
}
