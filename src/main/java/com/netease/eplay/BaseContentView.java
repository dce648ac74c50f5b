package com.netease.eplay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.Toaster;

/**
 * Base for content screens that lay one state view (empty, loading, sending or load failed) over
 * their content and turn message results into toasts. Each show method clears the other state
 * views before adding its own.
 */
public abstract class BaseContentView extends FrameLayout implements MessageListener
{
	protected ContentTarget target;
	
	private boolean isSending = false;
	boolean isLoading = false;
	boolean isLoadFailed = false;
	private boolean isEmpty = false;
	
	View loadingView;
	private View sendingView;
	private View emptyView;
	private View loadFailedView;
	private TextView loadFailedText;
	/**
	 * Wall-clock time when the delayed loading view was actually added. Views added by
	 * showLoadingView leave it at 0, so hideStateViews removes them at once.
	 */
	long loadingShownTime = 0;
	private long lastToastTime = 0;
	private String lastToastText;
	
	public BaseContentView(Context context)
	{
		super(context);
	}
	
	/**
	 * Get dimen resource value.
	 */
	protected int getDimen(int id)
	{
		return AppUtils.getDimenPx(id);
	}
	
	/**
	 * Get pixel value of dimen resource.
	 */
	protected int getDimenPx(int id)
	{
		return AppUtils.getDimenPx(id);
	}
	
	/**
	 * Get a localized string by id.
	 * @param resId string resource id
	 */
	protected String getString(int resId)
	{
		return AppUtils.getString(resId);
	}
	
	/**
	 * Show empty view in the mid of content view.
	 */
	protected final void showEmptyView()
	{
		// The flag keeps the reused view from being added twice; adding a view that already has a
		// parent throws.
		if (!isEmpty)
		{
			hideStateViews();
			
			if (emptyView == null)
			{
				int layout = LayoutResources.eplay_g_empty;
				LayoutInflater inflater = LayoutInflater.from(getContext());
				// Inflated once without attaching and reused on later calls.
				emptyView = inflater.inflate(layout, this, false);
			}
			ErrorLogger.log(Log.INFO, "Add empty view");
			addView(emptyView);
			
			isEmpty = true;
		}
	}
	
	/**
	 * Show loading view in the mid of content view.
	 */
	final void showLoadingView()
	{
		if (!isLoading)
		{
			hideStateViews();
			
			if (loadingView == null)
			{
				int layout = LayoutResources.eplay_g_loading;
				LayoutInflater inflater = LayoutInflater.from(getContext());
				loadingView = inflater.inflate(layout, this, false);
			}
			ErrorLogger.log(Log.INFO, "Add loading view");
			addView(loadingView);
			
			isLoading = true;
		}
	}
	
	/**
	 * Show delayed loading view in the mid of content view.
	 * Loading view will show if it takes longer than a certain time (300 millis).
	 * Otherwise it will not show at all because it'll finish load quickly.
	 */
	protected final void showLoadingDelayed()
	{
		// isLoading is set now, but the view is only added after 300 ms, and only if isLoading is
		// still true then. A load that finishes first never shows it.
		if (!isLoading)
		{
			hideStateViews();
			
			if (loadingView == null)
			{
				int layout = LayoutResources.eplay_g_loading;
				LayoutInflater inflater = LayoutInflater.from(getContext());
				loadingView = inflater.inflate(layout, this, false);
			}
			
			this.postDelayed(new ShowLoadingRunnable(this), 300);
			isLoading = true;
		}
	}
	
	/**
	 * Show sending view in the mid of content view.
	 */
	protected final void showSendingView()
	{
		if (!isSending)
		{
			hideStateViews();
			
			if (sendingView == null)
			{
				int layout = LayoutResources.eplay_g_sending;
				LayoutInflater inflater = LayoutInflater.from(getContext());
				sendingView = inflater.inflate(layout, this, false);
				
				Drawable background = sendingView.getBackground();
				// Alpha 70 of 255 makes the sending overlay mostly transparent.
				background.setAlpha(70);
			}
			ErrorLogger.log(Log.INFO, "Add sending view");
			addView(sendingView);
			
			isSending = true;
		}
	}
	
	/**
	 * Show the default loading failed message in the mid of content view.
	 * If a retry listener is given, clicking the view retries.
	 */
	protected final void showLoadFailed(View.OnClickListener retryListener)
	{
		showLoadFailed(null, retryListener);
	}
	
	/**
	 * Show loading failed view in the mid of content view.
	 */
	protected final void showLoadFailed(String message, OnClickListener retryListener)
	{
		if (!isLoadFailed)
		{
			hideStateViews();
			
			if (loadFailedView == null)
			{
				int layout = LayoutResources.eplay_g_loading_failed;
				LayoutInflater inflater = LayoutInflater.from(getContext());
				loadFailedView = inflater.inflate(layout, this, false);
				// Clickable so touches on the failed view are consumed and do not reach the
				// content below.
				loadFailedView.setClickable(true);
				
				loadFailedText = (TextView)loadFailedView.findViewById(IdResources.textView);
			}
			
			// An explicit message wins; otherwise the default text mentions retry only when a
			// listener is given.
			if (message != null)
			{
				loadFailedText.setText(message);
			}
			else if (retryListener == null)
			{
				loadFailedText.setText(getString(StringResources.etext_message_load_failed));
			}
			else
			{
				loadFailedText.setText(getString(StringResources.etext_message_load_failed_and_retry));
			}
			
			// A null listener leaves in place any listener set by an earlier call on the reused
			// view.
			if (retryListener != null)
			{
				loadFailedView.setOnClickListener(new RetryClickListener(this, retryListener));
			}
			
			ErrorLogger.log(Log.INFO, "Add loading failed view");
			addView(loadFailedView);
			
			isLoadFailed = true;
		}
	}
	
	protected final void showLoadFailedMessage(String message)
	{
		showLoadFailed(message, null);
	}
	
	/**
	 * Hide state views if visible.
	 * State views are loading - loadFailed - sending - empty.
	 */
	protected final void hideStateViews()
	{
		// Each flag is cleared even when no view is removed, except loading while its minimum time
		// is still running.
		if (isSending)
		{
			if (getChildCount() > 1)
			{
				ErrorLogger.log(Log.INFO, "Remove sending view");
				removeView(sendingView);
			}
			isSending = false;
		}
		if (isLoading)
		{
			if (getChildCount() > 1)
			{
				// Example: shown at 1000, hidden at 1500, so removal is posted 1200 - 1500 + 1000
				// = 700 ms later. isLoading stays true until then, so new show-loading calls are
				// ignored.
				long now = System.currentTimeMillis();
				// Keep the loading view visible for at least 1200 milliseconds
				if (now - loadingShownTime >= 1200)
				{
					ErrorLogger.log(Log.INFO, "Remove loading view");
					removeView(loadingView);
					isLoading = false;
					loadingShownTime = 0;
				}
				else 
				{
					this.postDelayed(new RemoveLoadingRunnable(this), 1200 - now + loadingShownTime);
				}
			}
			else
			{
				isLoading = false;
			}
		}
		if (isLoadFailed)
		{
			if (getChildCount() > 1)
			{
				ErrorLogger.log(Log.INFO, "Remove loading failed view");
				removeView(loadFailedView);
			}
			isLoadFailed = false;
		}
		if (isEmpty)
		{
			if (getChildCount() > 1)
			{
				ErrorLogger.log(Log.INFO, "Remove empty view");
				removeView(emptyView);
			}
			isEmpty = false;
		}
	}
	
	/**
	 * Hide the input soft keyboard.
	 */
	protected void hideSoftInput()
	{
		InputMethodManager manager = (InputMethodManager)AppUtils
				.getContext().getSystemService("input_method");
		if (manager != null)
		{
			// Needs at least one child to get a window token.
			manager.hideSoftInputFromWindow(getChildAt(0).getWindowToken(), 0);
		}
	}
	
	/**
	 * Show the input soft keyboard.
	 */
	protected void showSoftInput(View focusedView)
	{
		InputMethodManager manager = (InputMethodManager)AppUtils.
				getContext().getSystemService("input_method");
		if (manager != null)
		{
			manager.showSoftInput(focusedView, InputMethodManager.SHOW_FORCED);
		}
	}
	
	/**
	 * Show a toast with a message and the optional detail of an error,
	 * if toasts are enabled.
	 * @param error the error, may be null
	 * @param message message to tell user what is going wrong
	 */
	protected void showErrorWithDetail(ServerError error, String message)
	{
		if (AppSettings.getInstance().isToastEnabled())
		{
			String detail = null;
			if (error != null)
			{
				detail = error.getDetail();
			}
			
			// With no message, only the detail is shown, and nothing at all if both are empty.
			// Example: "Upload failed" with detail "timeout" gives "Upload failed (timeout)".
			if (message == null || message.length() == 0)
			{
				if (detail != null && detail.length() != 0)
				{
					showToast(detail);
				}
				return;
			}
			
			if (detail != null && detail.length() != 0)
			{
				message += " (" + detail + ")";
			}
			showToast(message);
		}
	}
	
	protected final void sendMessage(PendingMessage message)
	{
		MessageDispatcher.getInstance().sendMessage(message, this);
	}
	
	@Override
	public void OnMessageReceived(int sequence, ProtocolMessage msg)
	{
		hideStateViews();
	}
	
	@Override
	public void OnMessageSendFailed(PendingMessage msg, SendFailure failure)
	{
		hideStateViews();
		// Other failure reasons only log and show no toast.
		int resId = 0;
		switch (failure.getReason())
		{
		case 4:
			resId = StringResources.etoast_send_failed_connect_failed;
			break;
		case 5:
			resId = StringResources.etoast_send_failed_login_failed;
			break;
		case 3:
			resId = StringResources.etoast_send_failed_network_error;
			break;
		case 11:
			resId = StringResources.etoast_send_failed_send_timeout;
			break;
		}
		if (resId != 0)
		{
			showToastRes(resId);
		}
		ErrorLogger.log(Log.DEBUG, "Send message failed (" + msg.getSequence() + ")");
	}
	
	@Override
	public void OnMessageRecvFailed(PendingMessage msg, ErrorInfo error)
	{
		hideStateViews();
		int errorCode = error.getCode();
		// The dispatcher reports back through ToastingCallback; the subclass hook runs last.
		ErrorDispatcher.getInstance().dispatch(errorCode, new ToastingCallback(this));
		ErrorLogger.log(Log.DEBUG, "Recv failed message (" + msg.getSequence() + "," + errorCode + ")");
		
		onRecvFailed(msg.getType(), errorCode);
	}
	
	/**
	 * Unregister this view from the event bus.
	 */
	public void unregister()
	{
		MessageDispatcher.getInstance().unregister(this);
	}
	
	/**
	 * Show a toast for this ContentView.
	 * The same message is not shown again within 1200 milliseconds.
	 * @param message the toast message
	 */
	protected void showToast(String message)
	{
		if (message == null || message.isEmpty() || !AppSettings.getInstance().isToastEnabled())
		{
			return;
		}
		
		try
		{
			Context context = AppUtils.getContext();
			long now = System.currentTimeMillis();
			// The same text within 1200 ms is dropped; different text always shows. Errors while
			// showing are logged, not thrown.
			if (message.equals(lastToastText))
			{
				if (now - lastToastTime > 1200)
				{
					Toaster.make(context, message, Toast.LENGTH_SHORT).show();
					lastToastText = message;
					lastToastTime = now;
				}
			}
			else
			{
				Toaster.make(context, message, Toast.LENGTH_SHORT).show();
				lastToastText = message;
				lastToastTime = now;
			}
		}
		catch (Exception e)
		{
			ErrorLogger.logException(e);
		}
	}
	
	/**
	 * Show a toast for this ContentView.
	 * @param resId resource id of the toast message
	 */
	protected void showToastRes(int resId)
	{
		showToast(getString(resId));
	}
	
	/**
	 * Same as {@link #postRetry(int)} with a delay of 500 milliseconds.
	 */
	public void retryLater()
	{
		postRetry(500);
	}
	
	/**
	 * After the given delay, clear the current top view if it is still on top.
	 * @param delayTime the time to wait in millisecond units
	 */
	public void postRetry(int delayTime)
	{
		View topView = CommunityWindow.getTopView();
		if (topView != null)
		{
			// Runs on the top view itself; HideViewRunnable clears it only if it is still on top
			// by then.
			topView.postDelayed(new HideViewRunnable(this, topView), delayTime);
		}
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		MessageDispatcher.getInstance().unregister(this);
		this.hideSoftInput();
		
		super.onDetachedFromWindow();
	}
	
	/**
	 * Hook for subclasses, called after the receive error was dispatched and logged. Does nothing
	 * by default.
	 */
	protected void onRecvFailed(int type, int errorCode){
	}
}
