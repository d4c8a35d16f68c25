package com.database.helper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the app's database, building it on first use from the SQL script in assets that is named
 * after it ("cff2" runs cff2.sql). Each statement of the script ends with a semicolon at the end of
 * a line. Version changes are left to the subclass's onUpgrade.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;
	private final String name;

	/**
	 * The byte argument is ignored.
	 */
	public DatabaseHelper(Context context, String name, byte unused) {
		super(context, name, null, 1);
		this.context = context;
		this.name = name;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		try (InputStream script = context.getAssets().open(name + ".sql");
				Scanner statements = new Scanner(script, "UTF-8").useDelimiter(";\\s*\\n")) {
			while (statements.hasNext()) {
				String statement = statements.next().trim();
				if (!statement.isEmpty())
					database.execSQL(statement);
			}
		} catch (IOException e) {
			throw new SQLException("Cannot read the script of database " + name, e);
		}
	}
}
