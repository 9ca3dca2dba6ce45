/*
 * Shows a course introduction. initData posts the course id to the server with Volley, and the
 * HTML in data.course of the response is rendered in a WebView inside a scroll view; when that
 * content is empty, an empty-state layout is shown instead. Scrolling hides or shows the host
 * activity's bottom control by the same rule as the lesson directory. The request queue is created
 * in initViews and stopped in onDestroyView.
 */
package com.qj.keystoretest.fragment_module;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.qj.keystoretest.FreeLesson_detailsActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.interfaces.ScrollViewListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonsPresent_Fragment extends BaseFragment implements ScrollViewListener {
    private FreeLesson_detailsActivity activity;
    @Bind(R.id.present_scroll)
    MyScrollview present_scroll;
    private                    String   extra;
    @Bind(R.id.none_layout_relative)
    RelativeLayout relative;
    @Bind(R.id.content_xml)
    WebView        content_xml;

    @Override
    protected int getLayoutResource() {
        return R.layout.lessonpresent_fragment;
    }

    /**
     * initViews must run first, because it sets activity and queue, and both are used right after
     * it.
     */
    @Override
    protected void initData() {
        initViews();
        present_scroll.setVerticalScrollBarEnabled(false);
        //消失播放控制器
        present_scroll.setScrollViewListener(this);
        extra = activity.getExtra();
        GetPresent_Request();

    }


    /**
     * Posts jid as a form field. For a response shaped {"data":{"course":...}}, empty content
     * swaps the scroll view for the relative layout; otherwise the content is rendered and the
     * scroll view is shown. A response without these keys is only logged, and network errors are
     * ignored.
     */
    private void GetPresent_Request() {


        StringRequest pre = new StringRequest(Request.Method.POST, "http://203.0.113.10/Api/index/"+ServerUrlConstants.getjieUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            JSONObject data = object.getJSONObject("data");
                            String content = data.getString("course");
                             if(TextUtils.isEmpty(content)){
                                       // Visibility is changed only if both views are still bound
                                       // when the response arrives.
                                       if(present_scroll!=null&&relative!= null){
                                           present_scroll.setVisibility(View.GONE);
                                           relative.setVisibility(View.VISIBLE);
                                       }
                             }else{
                                 TextXML(content);
                                if(present_scroll!=null&&relative!= null){
                                    present_scroll.setVisibility(View.VISIBLE);
                                    relative.setVisibility(View.GONE);
                                }
                                }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {



            }
        }) {
            // Volley calls this when it sends the request, so whatever extra holds at that moment
            // is posted.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("jid", extra);

                return map;
            }

        };

        queue.add(pre);


    }

    /**
     * Created in initViews and null until then, so onDestroyView relies on initData having run.
     */
    private RequestQueue queue;

    protected void initViews() {
        activity = (FreeLesson_detailsActivity) getActivity();
        queue = Volley.newRequestQueue(getActivity());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        queue.stop();
    }

    /**
     * Loads the HTML string with a null base URL, so relative links in it have no base. JavaScript
     * and the single-column layout are set on the same settings object. Nothing happens if the
     * WebView is not bound.
     */
    public void TextXML(String content) {

        if(content_xml!=null){
            WebSettings webSettings = content_xml.getSettings();
            webSettings.setJavaScriptEnabled(true);
            content_xml.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

    }

    /**
     * A positive y change hides the activity's control view and a negative one shows it, unless
     * whether_hide_bottom is set or the tag is 1.
     */
    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        if (!activity.isWhether_hide_bottom()) {  //是否隐藏
            if ((y - oldy) > 0) {
                if (activity.getTag() != 1) {
                    activity.getDilog().setVisibility(View.GONE);

                }
            } else if ((y - oldy) < 0) {
                if (activity.getTag() != 1) {
                    activity.getDilog().setVisibility(View.VISIBLE);

                }
            }
        }
    }

    public MyScrollview getPresent_scroll() {
        return present_scroll;
    }

    public RelativeLayout getRelative() {
        return relative;
    }
}
