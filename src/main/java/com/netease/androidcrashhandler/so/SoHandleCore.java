/*
 * Decides whether native stack unwinding with libunwind is enabled and, if so, creates an empty
 * libunwind.wind file in the upload directory from InitProxy. It also reads a bundled asset of
 * shared-library UUID hashes on a background thread and hands it to NTCrashHunterKit. A lazily
 * created singleton holds the state. init must supply the Context before start, because with a
 * null Context isOpenLibunwind returns false and setSoUuidMd5 does nothing. setmStopLibunwind must
 * run before start to affect the file.
 */
package com.netease.androidcrashhandler.so;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.androidcrashhandler.MyNetworkUtils;
import com.netease.androidcrashhandler.NTCrashHunterKit;
import com.netease.androidcrashhandler.config.ConfigCore;
import com.netease.androidcrashhandler.init.InitProxy;
import com.netease.androidcrashhandler.util.CEmulatorDetector;
import com.netease.androidcrashhandler.util.CUtil;
import com.netease.androidcrashhandler.util.LogUtils;

import java.io.File;
import java.io.IOException;

public class SoHandleCore {
	
	private static SoHandleCore sSoHandleCore = null;
	private static final String TAG = "SoHandleCore";
	
	private Context mContext = null;
	/**
	 * Set through setmStopLibunwind; when true it overrides every other check in isOpenLibunwind.
	 */
	private boolean mStopLibunwind = false;
	
	private SoHandleCore()
	{
		
	}
	
	public static SoHandleCore getInstance()
	{
		if(sSoHandleCore == null)
		{
			sSoHandleCore = new SoHandleCore();
		}
		
		return sSoHandleCore;
	}
	
	public void init(Context context)
	{
		mContext = context;
	}
	
	public void start()
	{
		setSoUuidMd5();
		createLibunwindFile();
	}
	
	public boolean isOpenLibunwind()
	{
		// Starts true only when a Context exists, and each later check can only turn it false. The
		// result is true only for SDK KitKat or newer, a non-emulator, no stop flag and the config
		// switch on; for example, an emulator on SDK 30 gives false.
		boolean isOpenLibunwind = this.mContext != null;
		if(this.mContext != null)
		{
			LogUtils.w("trace", TAG + " [isOpenLibunwind] andorid sdk version=" + Build.VERSION.SDK_INT);
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			{
				isOpenLibunwind = false;
			}
			
			boolean isEmulator = CEmulatorDetector.detect(this.mContext);
			LogUtils.i("trace", TAG + " [isOpenLibunwind] isEmulator =" + isEmulator);
			if(isEmulator)
			{
				isOpenLibunwind = false;
			}
			
			if(isStopLibunwind() || !ConfigCore.getInstance().ismIsOpenLibunwind())
			{
				LogUtils.w("trace", TAG + " [isOpenLibunwind] force to stop libunwind");
				isOpenLibunwind = false;
			}
			
			LogUtils.i("trace", TAG + " [isOpenLibunwind] isOpenLibunwind =" + isOpenLibunwind);
		}
		
		return (isOpenLibunwind);
	}
	
	// Creates the libunwind.wind marker file in the upload directory when libunwind is enabled
	public void createLibunwindFile()
	{
		boolean isOpenLibunwind = isOpenLibunwind();
		LogUtils.i("trace", TAG + " [isOpenLibunwind] isLoadLibrarySuccess = " + isOpenLibunwind);
		if(isOpenLibunwind)
		{
			InitProxy.getInstance();
			String sUploadFilePath = InitProxy.sUploadFilePath;
			File dirFile = new File(sUploadFilePath);
			// The mkdirs result is ignored, and the exists check below decides whether to go on.
			if(!dirFile.exists())
			{
				dirFile.mkdirs();
				LogUtils.i("trace", TAG + " [isOpenLibunwind] Directory mkdir = " + dirFile.getAbsolutePath());
			}
			
			if(dirFile.exists()){
				LogUtils.i("trace",  TAG + " [isOpenLibunwind] Directory exists" + dirFile.getAbsolutePath());
				String file_path = dirFile.getAbsoluteFile() + "/libunwind.wind";
				File libunwindFile = new File(file_path);
				LogUtils.i("trace",  TAG +  " [isOpenLibunwind] libunwindFile path = " + libunwindFile.getAbsolutePath());
				// An existing file is kept, so repeated start calls leave it unchanged. A failed
				// create is only logged, and the method still returns normally.
				if(!libunwindFile.exists())
				{
					try{
						libunwindFile.createNewFile();
						LogUtils.i("trace", TAG + " [isOpenLibunwind] create file success = " + libunwindFile.getAbsolutePath());
					}catch (IOException e) {
						LogUtils.i("trace", TAG + " [isOpenLibunwind] creat IOException =" + e.toString());
						e.printStackTrace();
					}
				}
				else
				{
					LogUtils.i("trace", TAG + " [isOpenLibunwind] libunwind file exist = " + libunwindFile.getAbsolutePath());
				}
			}else{
				LogUtils.i("trace",  TAG + " [isOpenLibunwind] libunwind.wind create fail");
			}
		}
	}

	public boolean isStopLibunwind() {
		return mStopLibunwind;
	}

	public void setmStopLibunwind(boolean mStopLibunwind) {
		this.mStopLibunwind = mStopLibunwind;
	}
	
	public void setSoUuidMd5()
	{
		LogUtils.i("trace", TAG + " [setSoUuidMd5] start");
		if(mContext != null)
		{
			// Reading the asset runs off the calling thread, so start returns before the parameter
			// is set.
			Thread thread = new Thread(new Runnable(){
				@Override
				public void run() {
					String soUuidsMd5 = CUtil.getAssetFileContent(mContext, "crashhunter_so_uuid_md5.txt");
					LogUtils.i("trace", TAG + " [setSoUuidMd5] soUuidsMd5 =" + soUuidsMd5);
					// Missing or empty asset content sets no parameter.
					if(!TextUtils.isEmpty(soUuidsMd5))
					{
						MyNetworkUtils networkUtils = AndroidCrashHandler.getInstance().getNetworkUtils();
						// The parameter is set only once the crash handler has network utilities.
						if(networkUtils != null)
						{
							NTCrashHunterKit.sharedKit().setParam("so_uuids_md5", soUuidsMd5);
						}
					}
				}});
			
			thread.setName("getSoUuidMd5Thread");
			thread.start();
		}
	}
}
