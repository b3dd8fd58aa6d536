package com.lanlara.b2c.Fragments.Quest.Quest_Submission.DataManager;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.SDK.Util.EvidentialValidation;
import com.lanlara.b2c.SDK.Util.Helper_File_IO;
import com.lanlara.b2c.Security.FileToMD5;
import com.lanlara.b2c.Security.Sha1Hash;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Uploads one media file of a claim to the claim's media server (table_service_data.server), in
 * the chunk size its MetaData sidecar gives, starting as soon as it is built:
 *  POST /LiveViewService.svc/UploadChunk?c=&u=&d=&h=&g={GUID}&i={chunk}&n={chunks}&cs={MD5 of the chunk}
 *       body: the chunk's bytes; answer {"response":"OK","videoCode":…}
 *  POST /LiveViewService.svc/UploadComplete?c=&u=&d=&h=&g=&n=&ct={jpg|mp4}&md5={MD5 of the file}&vk=&mk=&hk=
 *       body: the sidecar's upload parameters (pd=…&p1=…&p9=…&ct=…&so=…&eo=…); answer {"response":"OK"}
 * u, d and h sign each call as the LiveView service expects: the SDK user, the UTC time
 * yyyyMMddHHmmss and SHA1(d + SDK password + salt). vk, mk and hk are the evidential validation
 * keys stored for the GUID at capture time. Each chunk the server takes is written to the sidecar
 * as lastCompleteChunk (with the server's videoCode), so a later upload of the same file resumes
 * after it.
 */
public class Quest_FileUploader
{
	private static final String WEBSERVICE_UPLOAD_CHUNK = "/LiveViewService.svc/UploadChunk";
	private static final String WEBSERVICE_UPLOAD_COMPLETE = "/LiveViewService.svc/UploadComplete";

	public interface File_Uploader_Callback
	{
		void complete() throws UnsupportedEncodingException;		// main thread

		void progressUpdate(float percent);							// 0 to 100

		void failed();
	}

	private String mClaimRef;
	private String mFilename;
	private String mMediaGUID;
	private String mSDKUserName;
	private String mSDKPassword;
	private File_Uploader_Callback mCallback;
	private Context mContext;
	private boolean mDeleteAfterUpload;
	private UploadTask mUploadTask;

	/**
	 * params: {claimRef, media file path, media GUID (media_upload_id), SDK user name, SDK password}
	 */
	public Quest_FileUploader(String[] params, File_Uploader_Callback callback, Context context, boolean deleteAfterUpload)
	{
		mClaimRef = params[0];
		mFilename = params[1];
		mMediaGUID = params[2];
		mSDKUserName = params[3];
		mSDKPassword = params[4];
		mCallback = callback;
		mContext = context;
		mDeleteAfterUpload = deleteAfterUpload;

		mUploadTask = new UploadTask();
		mUploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Stops before the next chunk. Neither complete() nor failed() follows, since the caller
	 * already shows the stop.
	 */
	public void onCancel()
	{
		mUploadTask.cancel(false);
	}

	private class UploadTask extends AsyncTask<Object, Float, Boolean>
	{
		@Override
		protected Boolean doInBackground(Object... objects)
		{
			try
			{
				// A claim with no stored server builds a URL with no protocol. That throws on the
				// first post and ends as failed().
				String server = getServer();
				File mediaFile = new File(mFilename);
				MetaData metaData = new MetaData(mContext);
				metaData.loadMetaDataForMedia(mFilename);

				int chunkSize = metaData.getChunkSize();
				// Rounds up so a short last piece still counts as a chunk. For example, 2,500,000
				// bytes in 1,048,576-byte chunks gives 3. An empty file gives 0, so only
				// UploadComplete is sent.
				int chunkCount = (int)((mediaFile.length() + chunkSize - 1) / chunkSize);
				String query = "?c=" + URLEncoder.encode(mClaimRef, "UTF-8")
						+ "&g=" + URLEncoder.encode(mMediaGUID, "UTF-8")
						+ "&n=" + chunkCount;

				RandomAccessFile file = new RandomAccessFile(mediaFile, "r");
				try
				{
					byte[] chunk = new byte[chunkSize];
					// lastCompleteChunk is -1 for a file never sent, so the loop starts at chunk
					// 0. Otherwise it starts just after the last chunk the server accepted.
					for (int i = metaData.getLastCompleteChunk() + 1; i < chunkCount; i++)
					{
						// cancel(false) does not interrupt a running post, so the stop is only
						// seen here, between chunks.
						if (isCancelled()) return false;

						file.seek((long)i * chunkSize);
						// Only the last chunk is short. In the example above it is 2,500,000 - 2 *
						// 1,048,576 = 402,848 bytes. The buffer is reused, so only the first
						// length bytes are hashed and sent.
						int length = (int)Math.min(chunkSize, mediaFile.length() - (long)i * chunkSize);
						file.readFully(chunk, 0, length);

						// A fresh digest per chunk, so cs covers this chunk alone.
						MessageDigest md5 = MessageDigest.getInstance("MD5");
						md5.update(chunk, 0, length);

						// The signature is rebuilt for every request, so d carries the time of
						// this call.
						JSONObject answer = post(server + WEBSERVICE_UPLOAD_CHUNK + query + signature() + "&i=" + i
								+ "&cs=" + hex(md5.digest()), chunk, length);
						if (answer == null) return false;

						// Progress is stored only after the server said OK. A chunk that failed is
						// sent again on the next attempt.
						metaData.setLastCompleteChunk(i);
						metaData.setVideoCode(answer.optString("videoCode"));
						metaData.save();

						// For example, chunk 1 of 3 reports 66.7. A resumed upload starts above 0.
						publishProgress((i + 1) * 100f / chunkCount);
					}
				}
				finally
				{
					file.close();
				}
				// A cancel after the last chunk still skips UploadComplete.
				if (isCancelled()) return false;

				// The file name alone decides between the video and photo parameters and content
				// type.
				boolean video = mFilename.contains(".yrfdiv");
				String parameters = video ? metaData.getParametersForVideo()
						: metaData.getIsBackgroundImageDrawing() ? metaData.getParametersForBackgroundImageDrawing()
						: metaData.getParametersForPhoto();
				byte[] body = parameters.getBytes(StandardCharsets.UTF_8);

				EvidentialValidation validation = new EvidentialValidation(mContext);
				if (post(server + WEBSERVICE_UPLOAD_COMPLETE + query + signature()
						+ "&ct=" + (video ? "mp4" : "jpg")
						+ "&md5=" + FileToMD5.fileToMD5(mFilename).toLowerCase()
						+ "&vk=" + validation.mediaValidationKeyForMetaDetails(metaData.getGUID())
						+ "&mk=" + validation.metaDetailsValidationKeyForMetaDetails(metaData.getGUID())
						+ "&hk=" + validation.holosticValidationKeyForMetaDetails(metaData.getGUID()), body, body.length) == null)
				{
					return false;
				}

				// Media, sidecar and thumbnail are removed only after UploadComplete was accepted.
				if (mDeleteAfterUpload)
				{
					Helper_File_IO.deleteFile(mFilename);
					Helper_File_IO.deleteFile(metaData.getFilename());
					Helper_File_IO.deleteFile(mFilename + "_th");
				}
				else
				{
					// The server has the whole file now; a later upload starts again from chunk 0
					metaData.setLastCompleteChunk(-1);
					metaData.save();
				}
				return true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onProgressUpdate(Float... values)
		{
			mCallback.progressUpdate(values[0]);
		}

		/**
		 * AsyncTask calls onCancelled instead of this method after cancel(), which is why a
		 * stopped upload reports neither outcome.
		 */
		@Override
		protected void onPostExecute(Boolean uploaded)
		{
			if (uploaded)
			{
				try
				{
					mCallback.complete();
				}
				catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				mCallback.failed();
			}
		}
	}

	/**
	 * The media server stored for the claim at login.
	 */
	private String getServer()
	{
		Db_Connector db = new Db_Connector(mContext);
		db.open();
		Cursor serviceData = db.getServiceData(mClaimRef);
		String server = serviceData.moveToFirst() ? serviceData.getString(serviceData.getColumnIndex("server")) : null;
		serviceData.close();
		db.close();
		return server;
	}

	private String signature() throws UnsupportedEncodingException
	{
		// Locale.ROOT keeps the digits ASCII. UTC makes d independent of the device's time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		String date = sdf.format(new Date());
		return "&u=" + URLEncoder.encode(mSDKUserName, "UTF-8") + "&d=" + date
				+ "&h=" + Sha1Hash.sha1Hash(date + mSDKPassword + "HASH_SALT_PLACEHOLDER");
	}

	/**
	 * Posts the bytes and returns the JSON answer, or null unless the server said "OK".
	 */
	private static JSONObject post(String url, byte[] body, int length) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			// Streams exactly length bytes without buffering. length may be shorter than body, as
			// with the last chunk.
			connection.setFixedLengthStreamingMode(length);
			OutputStream out = connection.getOutputStream();
			out.write(body, 0, length);
			out.close();

			// Any status other than 200 counts as a failure, and the body is not read.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;

			InputStream in = connection.getInputStream();
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			while ((count = in.read(buffer)) > 0)
			{
				response.write(buffer, 0, count);
			}
			in.close();

			JSONObject answer = new JSONObject(response.toString("UTF-8"));
			// A reply that parses but lacks response "OK" is treated the same as an HTTP failure.
			return "OK".equals(answer.optString("response")) ? answer : null;
		}
		finally
		{
			connection.disconnect();
		}
	}

	private static String hex(byte[] bytes)
	{
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
		{
			// The & 0xff keeps negative bytes to two digits, so -1 gives "ff" rather than a
			// sign-extended value.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
