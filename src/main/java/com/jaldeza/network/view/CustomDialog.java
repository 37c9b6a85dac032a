/*
 * Builds an Android dialog from a fixed layout that offers up to five optional buttons, a title, a
 * message and an extra content view. Builder setters only record text and listeners. create()
 * inflates the layout, hides each button whose text was never set, and wires the rest to their
 * listeners, which get the dialog. create() must run before setButtonVisibility, because only
 * create() assigns the button container that method toggles. Each create() call inflates a fresh
 * layout and rebinds the Builder's button fields to the newest dialog.
 */
package com.jaldeza.network.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldeza.system.setting.R;

/**
 * Its constructors are package-private, so code outside this package gets instances only through
 * Builder.create().
 */
public class CustomDialog extends Dialog {

	CustomDialog(Context context) {
		super(context);

	}

	/**
	 * create() uses this constructor to apply the dialog style resource.
	 */
	CustomDialog(Context context, int theme) {
		super(context, theme);

	}

	/**
	 * Each setter overwrites the previous value and returns the Builder so calls can be chained;
	 * nothing is drawn until create().
	 */
	public static class Builder {

		private Context context;
		private String negativeButtonText;
		private String changeButtonText;
		private String removeButtonText;
		private String disconnectButtonText;
		private String positiveButtonText;
		private String message;
		private View contentView;
		private String title;

		private DialogInterface.OnClickListener positiveButtonClickListener;
		/**
		 * Each listener is only called if its matching button text is also set, since create()
		 * hides a button with no text before looking at its listener.
		 */
		private DialogInterface.OnClickListener negativeButtonClickListener, disconnectButtonClickListener, removeButtonClickListener, changeButtonClickListener;
		
		/**
		 * Assigned in create() only for buttons whose text is set; each stays null otherwise, or
		 * keeps the view from an earlier create() call.
		 */
		Button posButton, negaButton, disButton ,removeButton,changeButton;
		/**
		 * Null until create() runs, so calling setButtonVisibility first throws a
		 * NullPointerException.
		 */
		private LinearLayout buttonDialog;

		public Builder(Context context) {
			this.context = context;

		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			// Resolves the resource id right away through the Builder's context, so later changes
			// to the context do not affect the stored text.
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View view) {
			this.contentView = view;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}
		public Builder setDisconnectButton(int disconnectButtonText, DialogInterface.OnClickListener listener) {
			this.disconnectButtonText = (String) context.getText(disconnectButtonText);
			this.disconnectButtonClickListener = listener;
			return this;
		}
		public Builder setRemoveButton(int removeButtonText, DialogInterface.OnClickListener listener) {
			this.removeButtonText = (String) context.getText(removeButtonText);
			this.removeButtonClickListener = listener;
			return this;
		}
		public Builder setChangeButton(int changeButtonText, DialogInterface.OnClickListener listener) {
			this.changeButtonText = (String) context.getText(changeButtonText);
			this.changeButtonClickListener = listener;
			return this;
		}
		public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}
		public Builder setDisconnectButton(String disconnectButtonText, DialogInterface.OnClickListener listener) {
			this.disconnectButtonText = disconnectButtonText;
			this.disconnectButtonClickListener = listener;
			return this;
		}
		public Builder setRemoveButton(String removeButtonText, DialogInterface.OnClickListener listener) {
			this.removeButtonText = removeButtonText;
			this.removeButtonClickListener = listener;
			return this;
		}
		public Builder setChangeButton(String changeButtonText, DialogInterface.OnClickListener listener) {
			this.changeButtonText = changeButtonText;
			this.changeButtonClickListener = listener;
			return this;
			
		}
		/**
		 * Passing false collapses the whole button row with GONE, so it takes no space; true shows
		 * it again.
		 */
		public void setButtonVisibility(boolean flag){
				if(flag==false){
					buttonDialog.setVisibility(View.GONE);
				}else{
					buttonDialog.setVisibility(View.VISIBLE);
					
				}
		}
		

		/**
		 * The text fields, not the listeners, decide which buttons appear. For example, with only
		 * positive and negative text set, connect_button and disconnect_button show and the other
		 * three are set to GONE.
		 */
		public CustomDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Final so the anonymous click handlers below can capture it and pass it to the
			// listeners.
			final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
			View layout = inflater.inflate(R.layout.dialog_curtom, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			buttonDialog = ((LinearLayout) layout.findViewById(R.id.button_dialog));
		
			((TextView) layout.findViewById(com.jaldeza.R.id.title)).setText(title);

			// A button with text but no listener stays visible, but this code attaches no click
			// handler to it.
			if (positiveButtonText != null) {
				posButton  =((Button) layout.findViewById(R.id.connect_button));
				posButton.setText(positiveButtonText);
				if (positiveButtonClickListener != null) {
					((Button) layout.findViewById(R.id.connect_button)).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The handler only forwards the click; it does not dismiss the dialog,
							// so the listener must do that itself.
							positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				layout.findViewById(R.id.connect_button).setVisibility(View.GONE);
			}
			if (negativeButtonText != null) {
				negaButton =((Button) layout.findViewById(R.id.disconnect_button)); 
				negaButton.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					((Button) layout.findViewById(R.id.disconnect_button)).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				layout.findViewById(R.id.disconnect_button).setVisibility(View.GONE);
			}
			if (disconnectButtonText != null) {
				disButton = ((Button) layout.findViewById(R.id.disconnect_wifi));
				disButton.setText(disconnectButtonText);
				if (disconnectButtonClickListener != null) {
					((Button) layout.findViewById(R.id.disconnect_wifi)).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The disconnect, remove and change buttons all report
							// BUTTON_POSITIVE, so a listener shared between them cannot tell them
							// apart by this argument.
							disconnectButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				layout.findViewById(R.id.disconnect_wifi).setVisibility(View.GONE);
			}
			if (removeButtonText != null) {
				removeButton = ((Button) layout.findViewById(R.id.remove_save_data));
				removeButton.setText(removeButtonText);
				if (removeButtonClickListener != null) {
					((Button) layout.findViewById(R.id.remove_save_data)).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							removeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				layout.findViewById(R.id.remove_save_data).setVisibility(View.GONE);
			}
			if (changeButtonText != null) {
				changeButton =((Button) layout.findViewById(R.id.change_wifi_data));
				changeButton.setText(changeButtonText);
				if (changeButtonClickListener != null) {
					((Button) layout.findViewById(R.id.change_wifi_data)).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							changeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				layout.findViewById(R.id.change_wifi_data).setVisibility(View.GONE);
			}
			
			
			// When no message is set, the message view keeps the visibility defined in the layout.
			if (message != null) {
				TextView textView = ((TextView) layout.findViewById(com.jaldeza.R.id.message));
				textView.setText(message);
				textView.setVisibility(View.VISIBLE);
			}

			// The view is added to the content container with full width and wrapped height, then
			// forced visible in case the caller hid it earlier.
			if (contentView != null) {
				((LinearLayout) layout.findViewById(com.jaldeza.R.id.content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				contentView.setVisibility(View.VISIBLE);
			}
			// Replaces the content added above with the same layout object, so the dialog shows
			// the view whose buttons and texts were just set.
			dialog.setContentView(layout);

			return dialog;

		}

	}

}
