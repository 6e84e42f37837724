/*
 * Shows twelve fixed blood-pressure tips in a ListView and opens XueYaTipDetailFragment when a row
 * is tapped. loadData builds the tip list with createTips, wraps it in an adapter using the row
 * layout, finds the list view and attaches an empty callback to the adapter. initListeners then
 * adds the item click handler. The tips list, the adapter and the list view are fields shared by
 * these two steps, and no title bar is created.
 */
package com.meldedex.jishuqi.fragment.xueya;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.adapter.xueya.XueYaTipListAdapter;
import com.meldedex.jishuqi.core.BaseFragment;
import com.meldedex.jishuqi.databinding.FragmentXueyaTiplistBinding;
import com.meldedex.jishuqi.model.xueya.XueYaTip;
import com.meldedex.jishuqi.model.xueya.XueYaTipCallback;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Page(name = "贴士")
public class XueYaTiplistFragment extends BaseFragment<FragmentXueyaTiplistBinding> {
    XueYaTipListAdapter adapter;
    ListView listView;
    /**
     * Starts empty and is replaced in loadData by the fresh list from createTips.
     */
    List<XueYaTip> tips =new ArrayList<>();
    @Override
    @NonNull
    protected FragmentXueyaTiplistBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {

        // Passing false inflates the layout with the container's layout parameters without adding
        // it to the container.
        return FragmentXueyaTiplistBinding.inflate(inflater,container, false);
    }

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

    @Override
    protected void initListeners() {
        // listView is only assigned in loadData, so this must run after loadData or it throws
        // NullPointerException.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the tapped row View's id under the key tipId; the position and id
                // arguments from the list are not used.
                openPage(XueYaTipDetailFragment.class, "tipId", view.getId());
            }
        });
    }

    @Override
    protected void loadData() {
        tips = createTips();
        // getContext() is read here, so this needs the fragment to be attached when loadData runs.
        adapter=new XueYaTipListAdapter(getContext(), R.layout.layout_xueya_tiplist_item,tips);
        // The cast needs the view with id list_view to be a ListView, or it throws
        // ClassCastException.
        listView= (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        // The anonymous class adds no methods of its own, so this callback only gives setCallback
        // a non-null value.
        XueYaTipCallback tipCallback = new XueYaTipCallback() {
            
        };

       adapter.setCallback(tipCallback);

    }

    /**
     * The twelve tips, also read by XueYaTipDetailFragment. A fresh list on every call, so calling
     * it again does not duplicate the twelve entries.
     */
    public static List<XueYaTip> createTips() {
        List<XueYaTip> tips=new ArrayList<>();
        tips.add(new XueYaTip(1,"生活中的降血压小贴士","以下是几个包含运动、饮食、生活方式在内的全面指南。"));
        tips.add(new XueYaTip(2,"血压分类与标准是什么","血压一般分为低血压、正常血压、高血压三种，具体标准如下。"));
        tips.add(new XueYaTip(3,"血压高怎么才能尽快降下来"," 血压高可以通过调整饮食、运动锻炼、药物治疗才能尽快降下来。"));
        tips.add(new XueYaTip(4,"高血压的危害","高血压是指流动的血液对血管壁的压力值持续高于正常，如果能及时有效治疗，将血压控制在稳定的水平，一般不会造成太大危害。"));
        tips.add(new XueYaTip(5,"高血压治疗的10条健康小贴士","高血压患者平时不仅要注意饮食，还要注意日常生活方式，这样才能有效治疗高血压。"));
        tips.add(new XueYaTip(6,"高血压29条实用知识","高血压29条实用知识，看看您知道多少。"));
        tips.add(new XueYaTip(7,"关于高血压运动的10条小贴士","1.高血压患者不建议晨练，可下午4～5点后或晚饭后1小时候进行。"));
        tips.add(new XueYaTip(8,"关于高血压饮食的10条小贴士","1.木耳、芹菜、喝茶…你听说过的一切降压食物，都不能显著降血压。"));
        tips.add(new XueYaTip(9,"升血压习惯10条","1.戒烟非常重要。"));
        tips.add(new XueYaTip(10,"正确量血压的10条小贴士","1.如果只吃药，不测量，医生就没法评估疗效，所以一定经常量血压。"));
        tips.add(new XueYaTip(11,"高血压症状10条","1.大部分高血压患者没有症状。"));
        tips.add(new XueYaTip(12,"高血压标准10条","1.理想血压值应该小于120/80mmHg。"));
        return tips;
    }
}
