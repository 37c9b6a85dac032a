/*
 * Draggable floating ball that the manager adds to the window. Raw touch coordinates move it by
 * deltas through moveFloatView. A press that ends within 5 px of its start opens the menu, and a
 * drag ends with the ball sliding to the nearer side. The slide positions are computed on a
 * background thread and applied through a Handler on the view's thread.
 */
package com.jaldeza.system.base.tablewidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldeza.system.setting.R;

public class TableWidgetFloatView extends LinearLayout {
	private ImageView windowMenu;
	private int lastX;
	private int lastY;
	public int mWidth;
	public int mHeight;
	private TableWidgetContentManager manager;
	
	private int startX;
	private int startY;
	
    public TableWidgetFloatView(Context context) {
        this(context, null);
    }

    public TableWidgetFloatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.float_view, this);
		windowMenu = (ImageView) findViewById(R.id.window_menu_iv);
		setImageViewAlpha();
		// The manager uses the icon's layout-param size as the ball window's width and height, so
		// the layout must give the icon fixed dimensions.
		mWidth = windowMenu.getLayoutParams().width;
		mHeight = windowMenu.getLayoutParams().height;
		manager =  TableWidgetContentManager.getInstance(context);
    }
    
    @SuppressLint("ClickableViewAccessibility") 
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = (int) event.getRawX();
			startY = (int) event.getRawY();
			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			int dx = x - lastX;
			int dy = y - lastY;
			manager.moveFloatView(this, dx, dy);
			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// The tap test uses the last MOVE position. A press down at (100, 500) that last moved
			// to (103, 502) counts as a tap and opens the menu; one that reached (110, 500) counts
			// as a drag and slides to a side.
			if (Math.abs(lastX - startX)<5 && Math.abs(lastY - startY)<5) {
				manager.showFloatContentView();
			}else {
				moveToSide();
			}
			break;
		}
    	 return super.onTouchEvent(event);
    }
    
    
	private TableWidgetFloatView mTableWidgetFloatView = this;

	private void moveToSide(){
    	 new Thread(new Runnable() {
    		 @Override
			public void run() {
    			 // The step starts at 2 px and grows by one when j hits exactly a half or a third
    			 // of the start. For example, sliding left from lastX 300, the step becomes 3 at j
    			 // 150 and 4 at j 100. Only x changes: each x is sent as the message code after a
    			 // 1 ms pause.
    			 int i = 2;
    			 if(lastX < manager.displayWidth/2){//靠左
    				 
    				 for(int j=lastX; j>0; j-=i){
    					 if (j == lastX/2 ||j == lastX/3) {
    						 i++;
    					 }
    					 try {
    						 Thread.sleep(1);
 						} catch (InterruptedException e) {
 							e.printStackTrace();
 						}
    					 handler.sendEmptyMessage(j);
    				 }
    				 
    			 }else{
    				 for(int j=lastX; j<=manager.displayWidth - mWidth; j+=i){
    					 if (j == (manager.displayWidth - mWidth)/2 ||j == (manager.displayWidth - mWidth)/3) {
    						 i++;
    					 }
    					 try {
    						 Thread.sleep(1);
 						} catch (InterruptedException e) {
 							e.printStackTrace();
 						}
    					 handler.sendEmptyMessage(j);
    				 }
    			 }
    			 
    		 }
    	 }).start();
     }
    
    
    @SuppressLint("HandlerLeak") 
    private Handler handler = new Handler(){
    	 @Override
    	 public void handleMessage(Message msg) {
    		 // Setting x to 0 first turns the relative moveFloatView into an absolute move, so the
    		 // ball lands at msg.what.
    		 manager.mParams.x = 0;
    		 manager.moveFloatView(mTableWidgetFloatView, msg.what, 0);
    	 }
     };
    private void setBackOption() {
    	try {
			Runtime.getRuntime().exec("input keyevent 4");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
     
    private void setImageViewAlpha(){
    	// An alpha of 120 out of 255 makes the ball's background roughly half transparent.
    	windowMenu.getBackground().setAlpha(120);
    }
}
