package morpho.ccmid.android.sdk.common;

import android.os.Parcelable;

/**
 * A file moved to or from the network: metadata, content bytes, transfer progress and UI state
 * flags. Because it extends Parcelable, each implementation also supplies writeToParcel and a
 * CREATOR so that it can cross Intents and Bundles. getData and setData are declared to throw
 * Exception, so every caller must catch or rethrow it. progressInBytes counts bytes moved so far,
 * against sizeInBytes.
 */
public interface INetworkFile extends Parcelable {

	/**
	 * Kind of content that getType returns and setType stores.
	 */
	public enum FILE_TYPE {
		UNKNOWN,
		TEXT_DOCUMENT,
		IMAGE
	}

	/**
	 * Get the mime type of the file
	 */
	public String getMimeType();

	/**
	 * Set the mime type of the file
	 */
	public void setMimeType(String mimeType);

	/**
	 * Get name of the file.
	 */
	public String getName();

	/**
	 * Set the name of the file.
	 */
	public void setName(String name);

	/**
	 * Get the id of the file.
	 */
	public String getId();

	/**
	 * Set the id of the file.
	 */
	public void setId(String id);


	/**
	 * Get the type of the file
	 */
	public FILE_TYPE getType();

	/**
	 * Set the type of the file
	 */
	public void setType(FILE_TYPE type);


	/**
	 * Set the data of the file.
	 */
	public void setData(byte[] data) throws Exception;


	/**
	 * Get the data of the file into a byte array.
	 */
	byte[] getData() throws Exception;

	/**
	 * Get the size of the file in bytes
	 */
	public long sizeInBytes();

	/**
	 * Set the size of the file in bytes
	 */
	public void setSizeInBytes(long size);

	/**
	 *  Get the amount of data uploaded/downloaded for the file, in bytes.
	 */
	public long progressInBytes();

	/**
	 *  Set the amount of data uploaded/downloaded for the file, in bytes.
	 */
	public void setProgessInBytes(long progress);


	/**
	 * Get flag that determine whether the file is being edited or not
	 */
	public boolean isEditing();

	/**
	 * Set flag that determine whether the file is being edited or not
	 */
	public void setEditing(boolean isEditing);

	/**
	 * Get flag that determine whether the file is being uploaded or not
	 */
	public boolean isUploading();

	/**
	 * Set flag that determine whether the file is being uploaded or not
	 */
	public void setUploading(boolean isUploading);

	/**
	 * Get flag that determine whether the file is being downloaded or not
	 */
	public boolean isDownloading();

	/**
	 * Set flag that determine whether the file is being downloaded or not
	 */
	public void setDownloading(boolean isDownloading);


	/**
	 * Get flag that determine whether the file is selected or not
	 */
	public boolean isSelected();


	/**
	 * Set flag that determine whether the file is selected or not
	 */
	public void setSelected(boolean isSelected);

	/**
	 * File extension.
	 */
	public String getExtension();

	/**
	 * Check if the file is a new file.
     */
	boolean isNewFile();

	/**
	 * Set to TRUE if the file is a new file.
	 */
	void setIsNewFile(boolean isNewFile);

}
