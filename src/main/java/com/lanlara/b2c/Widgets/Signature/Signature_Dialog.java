package com.lanlara.b2c.Widgets.Signature;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.R;
import com.lanlara.b2c.SDK.Util.Helper_File_IO;
import com.lanlara.b2c.Theme.ThemePack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Dialog in which the user signs with a finger. Save writes the signature as a PNG under
 * filesDir/Signatures and stores it as the element's one media row (photo, selected for upload),
 * replacing any earlier signature; Clear wipes the pad.
 */
public class Signature_Dialog extends Dialog {

    private static final int PAD_HEIGHT = 170;
    private static final int PAD_WIDTH = 510;

    private ThemePack mThemePack;
    private int mElementID;
    private Db_Connector mDb;
    private Signature_Callback mCallback;
    private SignaturePad mPad;

    /**
     * elementIdFromTag is the same element ID, as the signature view's tag holds it.
     */
    public Signature_Dialog(Context context, ThemePack themePack, int elementId, int elementIdFromTag,
                            Db_Connector db, Signature_Callback callback) {
        super(context, R.style.AppThemeFloating);
        mThemePack = themePack;
        mElementID = elementId;
        mDb = db;
        mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mThemePack.mThemeColour);
        root.setPadding(mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin);

        TextView title = button("Please sign below");
        title.setBackgroundColor(Color.TRANSPARENT);
        root.addView(title);

        mPad = new SignaturePad(getContext(), (int) (PAD_WIDTH * mThemePack.mScale), (int) (PAD_HEIGHT * mThemePack.mScale));
        root.addView(mPad);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, mThemePack.mElementMargin, 0, 0);
        TextView clear = button("Clear");
        TextView cancel = button("Cancel");
        TextView save = button("Save");
        buttons.addView(clear);
        buttons.addView(cancel);
        buttons.addView(save);
        root.addView(buttons);
        setContentView(root);

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPad.clear();
                mCallback.signatureCleared();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setBackgroundColor(mThemePack.mThemeColourDark);
        button.setTypeface(mThemePack.mTypeFace);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
        button.setTextColor(mThemePack.mTextColourLight);
        button.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(mThemePack.mElementPadding, 0, 0, mThemePack.mElementPadding);
        button.setLayoutParams(params);
        return button;
    }

    /**
     * An empty pad saves nothing. A file that cannot be written keeps the dialog open.
     */
    private void save() {
        if (!mPad.mSigned) {
            dismiss();
            return;
        }
        File dir = new File(getContext().getFilesDir(), "Signatures");
        dir.mkdirs();
        File file = new File(dir, "signature_" + mElementID + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            mPad.mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        mDb.open();
        Cursor element = mDb.getQuest_Element(mElementID);
        String claimRef = element.moveToFirst() ? element.getString(element.getColumnIndex("claim_ref")) : null;
        element.close();

        // The view shows the element's first media row, so the earlier signature goes first.
        Cursor old = mDb.getMediaForElement(mElementID);
        while (old.moveToNext()) {
            Helper_File_IO.deleteFile(old.getString(old.getColumnIndex("media_filename")));
        }
        old.close();
        mDb.removeMediaForElement(mElementID);

        ContentValues cv = new ContentValues();
        cv.put("media_title", "Signature");
        cv.put("media_type", 0);
        cv.put("claim_ref", claimRef);
        cv.put("media_element_id", mElementID);
        cv.put("media_upload_id", UUID.randomUUID().toString());
        cv.put("upload_selected", 1);
        cv.put("media_filename", file.getAbsolutePath());
        mDb.insertNewMedia(cv);
        mDb.close();

        mCallback.signatureComplete(file.getAbsolutePath());
        dismiss();
    }

    /**
     * Told when a signature is saved (with its file) or the pad is cleared.
     */
    public interface Signature_Callback {
        void signatureComplete(String filename);

        void signatureCleared();
    }

    /**
     * The drawing pad: each finger stroke is drawn straight into a bitmap of the pad's size.
     */
    private class SignaturePad extends View {
        private final Bitmap mBitmap;
        private final Canvas mCanvas;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float mLastX;
        private float mLastY;
        private boolean mSigned;

        SignaturePad(Context context, int width, int height) {
            super(context);
            setLayoutParams(new LinearLayout.LayoutParams(width, height));
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmap.eraseColor(Color.WHITE);
            mCanvas = new Canvas(mBitmap);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeWidth(4 * mThemePack.mScale);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                mCanvas.drawLine(mLastX, mLastY, event.getX(), event.getY(), mPaint);
                mSigned = true;
                invalidate();
            }
            mLastX = event.getX();
            mLastY = event.getY();
            return true;
        }

        void clear() {
            mBitmap.eraseColor(Color.WHITE);
            mSigned = false;
            invalidate();
        }
    }
}
