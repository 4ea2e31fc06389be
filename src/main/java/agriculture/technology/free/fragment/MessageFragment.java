/*
 * Lists the fixed info entries in a vertical list. The entry list is a static field built once per
 * process and handed to each new adapter.
 */
package agriculture.technology.free.fragment;

import agriculture.technology.free.adapter.MessageAdapter;
import agriculture.technology.free.bean.MessageInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;

/**
 * Info tab: public agricultural information and price pages, each opened in WebViewActivity.
 */
public class MessageFragment extends Fragment {

    /**
     * Double-brace initialisation: an anonymous ArrayList subclass fills itself in its instance
     * initialiser. The list is public and static, so it is shared by every fragment instance,
     * MainScreenTest reads it, and any change shows up everywhere.
     */
    public static ArrayList<MessageInfo> messages = new ArrayList<MessageInfo>() {
        {
            add(new MessageInfo("农业农村部资讯", R.drawable.ic_shuidao, "https://www.moa.gov.cn/"));
            add(new MessageInfo("中国农业农村信息网", R.drawable.ic_xiaomai, "https://www.agri.cn/"));
            add(new MessageInfo("农产品批发市场价格", R.drawable.ic_baicaidi, "https://pfsc.agri.cn/"));
            add(new MessageInfo("农业气象服务", R.drawable.ic_yumi, "https://www.cma.gov.cn/"));
        }
    };

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MessageAdapter adapter = new MessageAdapter();
        // Each onCreateView builds a fresh adapter over the same static entries.
        adapter.setMessages(messages);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
