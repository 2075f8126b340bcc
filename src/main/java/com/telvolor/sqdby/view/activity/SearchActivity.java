/*
 * Runs a keyword search screen backed by a local SQLite table of past searches named records. A
 * search can start from the Enter key, the search text view or a tap on a history row. Each one
 * trims the typed text, rejects it if empty, and replaces the searchFrame container with a
 * SearchListFragment that receives the keyword and the current searchType. Typed and button
 * searches first store the keyword if no identical row exists, then reload the history list. The
 * three title tabs set searchType, bold the chosen tab and store its label through SpUtils under
 * TYPE; clearing empties the table.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.db.DatabaseHelper;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.fragment.SearchListFragment;

public class SearchActivity extends FragmentActivity {

    /**
     * Opens the records database; it is created in onCreate before the first loadRecords call,
     * which depends on it.
     */
    private DatabaseHelper recordDbHelper;
    /**
     * Holds the last writable handle opened by clearRecords or insertRecord; each of them closes
     * it before returning.
     */
    private SQLiteDatabase database;
    protected ListView mListView;
    protected EditText searchEdit;
    private TextView noSearchText;
    protected TextView mTextView;
    protected ImageView clearIcon;
    protected SlidingTabLayout homeTabLayout;
    private ImageButton backButton;

    /**
     * Selected search category, 1 to 3, set only by the title tabs and sent to SearchListFragment
     * as isIntClassSearch; it starts at 1 to match titleText1 being the default tab.
     */
    protected int searchType = 1;
    protected TextView titleText1;
    protected TextView titleText2;
    protected TextView titleText3;


    /**
     * Wires the back button, the clear-icon toggling and the Enter-key search onto views looked up
     * in onCreate, so it must run after those lookups. It also records titleText1's label under
     * TYPE, so the stored type matches the default searchType of 1 before any tab is tapped.
     */
    protected void initListeners() {
        SpUtils.put(SearchActivity.this, "TYPE", titleText1.getText().toString());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows the clear icon only while the field holds text; any path that empties the
                // field, including the setText("") after a search, hides it again.
                if (TextUtils.isEmpty(s)) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts once per key press: the ACTION_DOWN check skips the matching ACTION_UP,
                // which would otherwise start the same search a second time.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        ToastUtils.showToast(SearchActivity.this, "请输入您要搜索的内容");
                    } else {
                        // A keyword is inserted only when records has no exact match, so repeating
                        // a search adds no duplicate row. The list is then reloaded unfiltered so
                        // the new row shows at the top, since rows are ordered by id descending.
                        if (!hasRecord(searchEdit.getText().toString().trim())) {
                            insertRecord(searchEdit.getText().toString().trim());
                            loadRecords("");
                        }
                        // All three branches build the same fragment arguments; only the last one,
                        // taken for searchType 1 or any value other than 2 and 3, also hides the
                        // soft keyboard.
                        if (searchType == 3) {
                            SearchListFragment searchListFragment = new SearchListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("Keyword", searchEdit.getText().toString().trim());
                            bundle.putInt("isIntClassSearch", searchType);
                            searchListFragment.setArguments(bundle);
                            // Replacing searchFrame and adding the transaction to the back stack
                            // lets Back pop the results and return to the history view.
                            getSupportFragmentManager().beginTransaction().replace(R.id.searchFrame, searchListFragment).addToBackStack(null).commit();
                            // The field is cleared only after the keyword has been copied into the
                            // bundle, because every read above takes the text from searchEdit.
                            searchEdit.setText("");
                        } else if (searchType == 2) {
                            SearchListFragment searchListFragment = new SearchListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("Keyword", searchEdit.getText().toString().trim());
                            bundle.putInt("isIntClassSearch", searchType);
                            searchListFragment.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.searchFrame, searchListFragment).addToBackStack(null).commit();
                            searchEdit.setText("");
                        } else {
                            SearchListFragment searchListFragment = new SearchListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("Keyword", searchEdit.getText().toString().trim());
                            bundle.putInt("isIntClassSearch", searchType);
                            searchListFragment.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.searchFrame, searchListFragment).addToBackStack(null).commit();
                            searchEdit.setText("");
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still receives
                // its normal Enter handling.
                return false;
            }
        });

    }

    /**
     * Order matters: setContentView must come before both the ButterKnife binding and the
     * findViewById lookups, and the views plus recordDbHelper must exist before loadRecords and
     * initListeners use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Attaches onViewClicked to the six ids listed on it; the view fields themselves are still
        // assigned by the lookups below.
        ButterKnife.bind(this);
        searchEdit = (EditText) findViewById(R.id.edittext);
        noSearchText = (TextView) findViewById(R.id.tv_noSearch);
        mTextView = (TextView) findViewById(R.id.textView);
        mListView = (ListView) findViewById(R.id.listView);
        homeTabLayout = (SlidingTabLayout) findViewById(R.id.homeTablayout);
        clearIcon = (ImageView) findViewById(R.id.imageView);
        titleText1 = (TextView) findViewById(R.id.title_text1);
        titleText2 = (TextView) findViewById(R.id.title_text2);
        titleText3 = (TextView) findViewById(R.id.title_text3);
        backButton = (ImageButton) findViewById(R.id.fh_button);

        recordDbHelper = new DatabaseHelper(this);
        loadRecords("");
        initListeners();

        // Tapping a history row reruns that search without touching records, since the row already
        // came from that table.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row text is read from android.R.id.text1, the only view of
                // simple_list_item_1, into which loadRecords maps the name column.
                String s = ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
                searchEdit.setText(s);
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    ToastUtils.showToast(SearchActivity.this, "请输入您要搜索的内容");
                } else {
                    if (searchType == 3) {
                        SearchListFragment searchListFragment = new SearchListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Keyword", searchEdit.getText().toString().trim());
                        bundle.putInt("isIntClassSearch", searchType);
                        searchListFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.searchFrame, searchListFragment).addToBackStack(null).commit();
                        searchEdit.setText("");
                    } else if (searchType == 2) {
                        SearchListFragment searchListFragment = new SearchListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Keyword", searchEdit.getText().toString().trim());
                        bundle.putInt("isIntClassSearch", searchType);
                        searchListFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.searchFrame, searchListFragment).addToBackStack(null).commit();
                        searchEdit.setText("");
                    } else {
                        SearchListFragment searchListFragment = new SearchListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Keyword", searchEdit.getText().toString().trim());
                        bundle.putInt("isIntClassSearch", searchType);
                        searchListFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.searchFrame, searchListFragment).addToBackStack(null).commit();
                        searchEdit.setText("");
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    }
                }

            }
        });
    }

    /**
     * Handles the clear-history button, the search text view, the clear icon and the three
     * category tabs, all routed here through SearchActivity_ViewBinding.
     */
    @OnClick({R.id.delete, R.id.textView, R.id.imageView, R.id.title_text1, R.id.title_text2, R.id.title_text3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // After every row is deleted, reloading with an empty filter finds no rows, so the
                // list is hidden and noSearchText is shown.
                clearRecords();
                loadRecords("");
                break;
            // This is the search action. Like the Enter path, it rejects an empty keyword before
            // touching the history.
            case R.id.textView:
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    ToastUtils.showToast(SearchActivity.this, "请输入您要搜索的内容");
                } else {
                    // Applies the same history rule as the Enter path: insert only when no
                    // identical row exists, then refresh.
                    if (!hasRecord(searchEdit.getText().toString().trim())) {
                        insertRecord(searchEdit.getText().toString().trim());
                        loadRecords("");
                    }
                    // Unlike the Enter and row-tap paths, this path hides the keyboard whatever
                    // searchType is.
                    SearchListFragment searchListFragment = new SearchListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Keyword", searchEdit.getText().toString().trim());
                    bundle.putInt("isIntClassSearch", searchType);
                    searchListFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.searchFrame, searchListFragment).addToBackStack(null).commit();
                    searchEdit.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                }
                break;
            case R.id.imageView:
                // Emptying the field also hides the clear icon through the TextWatcher.
                searchEdit.setText("");
                break;

            case R.id.title_text1:
                // Each tab sets searchType, stores its own label under TYPE, bolds itself and sets
                // the other two to normal, so exactly one tab is bold.
                searchType = 1;
                SpUtils.put(SearchActivity.this, "TYPE", titleText1.getText().toString());
                titleText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.title_text2:
                searchType = 2;
                SpUtils.put(SearchActivity.this, "TYPE", titleText2.getText().toString());
                titleText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.title_text3:
                searchType = 3;
                SpUtils.put(SearchActivity.this, "TYPE", titleText3.getText().toString());
                titleText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // changeCursor(null) closes the cursor the adapter holds, releasing the last query opened
        // by loadRecords.
        if (mListView.getAdapter() instanceof CursorAdapter) {
            ((CursorAdapter) mListView.getAdapter()).changeCursor(null);
        }
        super.onDestroy();
    }

    /**
     * Queries records for names containing recordName and shows them newest first. The id column
     * is aliased to _id because CursorAdapter requires a column with that name. With an empty
     * recordName the pattern is %%, which matches every non-null name.
     */
    private void loadRecords(String recordName) {
        SQLiteDatabase db = recordDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + recordName + "%"});

        // Maps each row's name into android.R.id.text1 and registers a content observer on the
        // cursor.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_1, cursor, new String[]{
                "name"}, new int[]{android.R.id.text1},
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        // The new adapter is installed before the old cursor is closed, so the list never points
        // at a closed cursor.
        ListAdapter oldAdapter = mListView.getAdapter();
        mListView.setAdapter(adapter);
        if (oldAdapter instanceof CursorAdapter) {
            ((CursorAdapter) oldAdapter).changeCursor(null);
        }
        adapter.notifyDataSetChanged();
        System.out.println(cursor.getCount());
        // the history list is shown only for an unfiltered, non-empty history
        if(recordName.equals("")&&cursor.getCount()!=0){
            mListView.setVisibility(View.VISIBLE);
            noSearchText.setVisibility(View.GONE);
        }else{
            // Any non-empty recordName lands here; for example, loadRecords("ab") hides the list
            // and shows noSearchText even when rows match.
            mListView.setVisibility(View.GONE);
            noSearchText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Removes every history row in one statement; callers reload the list afterwards so it
     * reflects the empty table.
     */
    private void clearRecords() {
        database = recordDbHelper.getWritableDatabase();
        database.execSQL("delete from records");
        database.close();
    }

    /**
     * Uses = rather than LIKE, so only an exact match counts. moveToNext returns true only when at
     * least one row exists, and the cursor is closed before returning.
     */
    private boolean hasRecord(String recordName) {
        SQLiteDatabase db = recordDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "select id as _id,name from records where name =?",
                new String[]{recordName});
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;

    }

    /**
     * The name is passed as a bound argument, so quotes in a keyword need no escaping; id is not
     * supplied here.
     */
    private void insertRecord(String recordName) {
        database = recordDbHelper.getWritableDatabase();
        database.execSQL("insert into records(name) values(?)",
                new Object[]{recordName});
        database.close();

    }

}
