/*
 * Displays a fixed list of nine question and answer pairs, read from string resources, in a
 * RecyclerView. onCreate sets the layout and wires the toolbar title and close button. It then
 * fills the list and builds the adapter. populateFaqs must run before setupRecycler, because the
 * adapter receives the list when it is constructed.
 */
package com.sollatro.applock.activity.faq;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatro.applock.R;

import help.FaqAdapter;
import help.FaqItem;

import java.util.ArrayList;
import java.util.List;

public class Faq extends AppCompatActivity {
    TextView titleView;
    ImageView finishButton;
    RecyclerView recyclerView;
    /**
     * Rebuilt from scratch in each onCreate, so a recreated activity gets a fresh list and not
     * appended duplicates.
     */
    List<FaqItem> faqList;

    private void populateFaqs() {
        // The order of the adds below is the order in which the questions appear on screen.
        faqList = new ArrayList<>();
        faqList.add(new FaqItem(getApplicationContext().getString(R.string.q_one), getApplicationContext().getString(R.string.a_one)));
        faqList.add(new FaqItem(getApplicationContext().getString(R.string.q_two), getApplicationContext().getString(R.string.a_two)));
        faqList.add(new FaqItem(getApplicationContext().getString(R.string.q_three), getApplicationContext().getString(R.string.a_three)));
        faqList.add(new FaqItem(getApplicationContext().getString(R.string.q_four), getApplicationContext().getString(R.string.a_four)));
        faqList.add(new FaqItem(getApplicationContext().getString(R.string.q_five), getApplicationContext().getString(R.string.a_five)));
        faqList.add(new FaqItem(getApplicationContext().getString(R.string.q_six), getApplicationContext().getString(R.string.a_six)));
        faqList.add(new FaqItem(getApplicationContext().getString(R.string.q_seven), getApplicationContext().getString(R.string.a_seven)));
        faqList.add(new FaqItem(getApplicationContext().getString(R.string.q_eight), getApplicationContext().getString(R.string.a_eight)));
        faqList.add(new FaqItem(getApplicationContext().getString(R.string.q_nine), getApplicationContext().getString(R.string.a_nine)));

    }

    private void setupRecycler() {
        FaqAdapter adapter = new FaqAdapter(faqList);
        recyclerView.setAdapter(adapter);
        // A fixed size is allowed because the list is never changed after the adapter is built.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        titleView = findViewById(R.id.activity_name);
        finishButton = findViewById(R.id.finish_activity);

        titleView.setText(getApplicationContext().getString(R.string.faq));
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Looked up after setContentView and before setupRecycler, which dereferences it.
        recyclerView = findViewById(R.id.recyclerView);
        populateFaqs();
        setupRecycler();
    }
}
