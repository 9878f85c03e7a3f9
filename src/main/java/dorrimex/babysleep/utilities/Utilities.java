package dorrimex.babysleep.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;

import dorrimex.babysleep.R;

/**
 * Mail, share, store, snackbar and dialog helpers used across the screens.
 */
public class Utilities {
    Context context; //Holds the reference of context

    public Utilities(Context context) {
        this.context = context;
    }

    /**
     * Starts the mail app with a feedback mail to the address linked in about_contact_email_address.
     */
    public void submitFeedback() {
        Spanned spnContact = Html.fromHtml(context.getString(R.string.about_contact_email_address));
        URLSpan mailto = spnContact.getSpans(0, spnContact.length(), URLSpan.class)[0];
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailto.getURL()));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject));
        context.startActivity(intent);
    }

    /**
     * Shares a message that names the app and its store link.
     */
    public void sharingIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message, context.getString(R.string.app_name), context.getString(R.string.store_link)));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    /**
     * Opens the store page of the maker's other apps.
     */
    public void openBrowser() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.more_apps_link))));
    }

    public void snackBarDialog(String message, CoordinatorLayout coordinatorLayout) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Lists items under title. A tap reports the item and its position; the negative button
     * reports its own text. Either closes the dialog.
     */
    public void showListDialog(String title, final String negative, final String[] items, final DialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClicked(items[which], which);
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeButtonClicked(negative);
                    }
                })
                .show();
    }
}
