/*
 * Backs a contact list with section headers and filter highlighting. setData stores the list, maps
 * each first-letter section to the index of its first contact, and hands that map to the alphabet
 * bar. getView fills recycled rows through a ContactViewHolder, and shows a header only where a
 * row's section differs from the row above. The contacts field is static, so every instance reads
 * the list from the latest setData call, and setData must run before getCount or getView.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.ContactBean;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.widget.QuickAlphabeticBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 联系人列表的适配器，负责联系人列表的填充和搜索时的内容填充
 */
public class ContactAdapter extends BaseAdapter {

    Context context;

    /**
     * 联系人信息列表
     */
    static List<ContactBean> contacts;

    /**
     * 字母对应索引map
     */
    private HashMap<String, Integer> indexMap;

    /**
     * 联系人首字母列表
     */
    private String[] sections;

    /**
     * 当前筛选文字
     */
    private String filterText = "";

    private LayoutInflater inflater;

    /**
     * The inflater is created before setData, so the alphabet bar gets its index map during
     * construction.
     */
    public ContactAdapter(Context context, List<ContactBean> contactList, QuickAlphabeticBar quickAlphabeticBar) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        setData(contactList, quickAlphabeticBar);
    }

    /**
     * Null or blank keys give "#"; otherwise the trimmed first character is uppercased if it is an
     * ASCII letter, else "#". Example: " zhang" gives "Z", and a key starting with a digit or
     * Chinese character gives "#".
     */
    private String sectionOf(String name) {

        String section = "#";
        if (name == null)
            return section;
        if (name.trim().length() == 0)
            return section;

        name = name.trim();

        String first = name.substring(0, 1);
        char c = first.charAt(0);
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        Matcher m = p.matcher(c + "");
        if (m.matches() == true) {
            section = c + "";
            section = section.toUpperCase();
        } else
            section = "#";

        return section;
    }

    /**
     * Wraps only the first occurrence of qry in a red font tag for Html.fromHtml. Example: text
     * "13800" with qry "80" gives s=2, e=4 and "13<font color='#ff0000'>80</font>0"; an empty or
     * null query, or one not found, returns text unchanged.
     */
    public String highlight(String text, String qry) {

        if ("".equals(qry) || qry == null || !text.contains(qry)) {
            return text;
        }
        int s = text.indexOf(qry);
        int e = s + qry.length();

        text = text.substring(0, s) + "<font color='#ff0000'>" + text.substring(s, e) + "</font>" + text.substring(e, text.length());
        return text;

    }

    /**
     * The list is expected to be ordered by sort key, because only the first index seen for each
     * section is kept. Example: keys "an", "bo", "bi" give {A:0, B:1}. When sorted, "#" comes
     * before the letters.
     */
    public void setData(List<ContactBean> contactList, QuickAlphabeticBar quickAlphabeticBar) {
        //初始化联系人列表和字母对应索引map
        contacts = contactList;
        indexMap = new HashMap<String, Integer>();
        sections = new String[contactList.size()];

        //初始化联系人首字母列表
        for (int i = 0; i < contactList.size(); i++) {
            //获取联系人首字母
            String section = sectionOf(contactList.get(i).getSortKey());
            //初始化字母对应索引map
            if (!indexMap.containsKey(section)) {
                indexMap.put(section, i);
            }
        }

        //初始化联系人首字母
        Set<String> sectionLetters = indexMap.keySet();
        ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
        Collections.sort(sectionList);
        sections = new String[sectionList.size()];
        sectionList.toArray(sections);

        // The bar receives the letter-to-index map, not the sorted sections array.
        quickAlphabeticBar.setAlphaIndexer(indexMap);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //获取Holder
        ContactViewHolder holder;
        // A null convertView means no row is being recycled, so the layout is inflated and its
        // views are cached in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.contact_item, null);
            holder = new ContactViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.contactAvatarImage);
            holder.sectionText = (TextView) convertView.findViewById(R.id.sectionText);
            holder.nameText = (TextView) convertView.findViewById(R.id.contactNameText);
            holder.phoneText = (TextView) convertView.findViewById(R.id.numberText);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        //获取当前item内容并填充
        ContactBean bean = contacts.get(position);
        String name = bean.getDisplayName();
        // Blank values become "" so that highlight and Html.fromHtml always get a non-null string.
        if (StringUtils.isBlank(name)) name = "";
        String phone = bean.getPhoneNum();
        if (StringUtils.isBlank(phone)) phone = "";

        holder.nameText.setText(Html.fromHtml(highlight(name, filterText)));
        holder.phoneText.setText(Html.fromHtml(highlight(phone, filterText)));

        //联系人首字母分组，将联系人首字母相同的分成一组
        String currentSection = sectionOf(bean.getSortKey());
        //上一个item的首字母
        String previousSection = " ";
        // The first row compares against " ", which never equals a section, so it always shows a
        // header.
        int previous = position - 1;
        if (previous >= 0) {
            previousSection = sectionOf(contacts.get(previous).getSortKey());
        }
        if (!previousSection.equals(currentSection)) {
            holder.sectionText.setVisibility(View.VISIBLE);
            holder.sectionText.setText(currentSection);
        } else {
            holder.sectionText.setVisibility(View.GONE);
        }

        //联系人条目点击监听器
        convertView.findViewById(R.id.contactItemLayout).setOnClickListener(new ContactClickListener(this, position));
        return convertView;
    }
}
