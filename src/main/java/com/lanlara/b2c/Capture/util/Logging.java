package com.lanlara.b2c.Capture.util;

import android.os.Environment;

import com.lanlara.b2c.Security.SecurePreferences;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logging {
	/**
	 * Appends one line, "yyyyMMdd_HHmmss message", to /LanlaRa/<user>@<server>/log.txt on external
	 * storage. The doubled slash resolves to a single separator.
	 */
	public static void Log(String LogMessage, SecurePreferences prefs)
	{
		try
		{
			String filePath = Environment.getExternalStorageDirectory().toString()
					.concat("/LanlaRa/" +prefs.getString("inet_user","") +"@"+ prefs.getString("inet_server_addr","") + "//log.txt");
			File f = new File(filePath);
			// Both branches are the same. Append mode creates the file if it is absent; its
			// folder is made here first.
			f.getParentFile().mkdirs();
			if (f.exists()==false) {
				f = new File(filePath);
				FileWriter fw;
				fw = new FileWriter(f, true);
				fw.write(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + " " + LogMessage + "\n");
				fw.close();
			}
			else
			{

				f = new File(filePath);
				FileWriter fw;
				fw = new FileWriter(f, true);
				fw.write(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+" "+LogMessage+"\n");
				fw.close();
			}
		}
		catch (Exception e){
		}
	}
}
