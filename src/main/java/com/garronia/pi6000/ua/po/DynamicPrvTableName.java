/*
 * Supplies a table name per thread: set stores a name for the calling thread, and getTableName
 * returns that name whatever Table annotation it is given.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.TableProvider;
import com.garronia.pi6000.framework.ormaping.annotation.Table;

public class DynamicPrvTableName implements TableProvider
{
	static ThreadLocal<String> context = new ThreadLocal<String>();
	
	public static void set(String tableName)
	{
		context.set(tableName);
	}
	
	public static String get()
	{
		// Returns null on a thread that has not called set.
		return context.get();
	}

	@Override
	public String getTableName(Table table)
	{
		return get();
	}
}
