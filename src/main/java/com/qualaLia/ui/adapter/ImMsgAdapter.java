/*
 * Renders a list of instant-messaging Message objects as chat rows. Each call inflates a fresh
 * item_chat_view row and encodes the message content to bytes. It then parses those bytes as a
 * JSON object and shows its "content" field in tv_name and its "extra" field in tv_content.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualaLia.R;

import io.rong.imlib.model.Message;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImMsgAdapter extends BaseAdapter {
    List<Message> messages;


    public ImMsgAdapter(List<Message> messages) {
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }


    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.item_chat_view, viewGroup, false);

        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_content = view.findViewById(R.id.tv_content);


        Message message = messages.get(i);

        try {
            // The encoded bytes are turned into a String with the platform default charset before
            // parsing. Invalid JSON or a missing "content" key leaves both text views unset. A
            // missing "extra" key fills tv_name but leaves tv_content unset. The row is still
            // returned in every case.
            JSONObject jsonObject = new JSONObject(new String(message.getContent().encode()));

            tv_name.setText(jsonObject.getString("content"));
            tv_content.setText(jsonObject.getString("extra"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }
}
