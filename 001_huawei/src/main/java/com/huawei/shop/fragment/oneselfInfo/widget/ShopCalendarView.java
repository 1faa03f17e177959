/*
 * Draws a tappable calendar, either as a six-by-seven month grid or as a single seven-day week
 * row, and tracks one selected date in mShowDate. The fill methods turn mShowDate into Row objects
 * that hold Cell objects, each with a date, a State and its grid column and row, and onDraw then
 * asks each Row to draw its cells. A tap is mapped to a cell, and that cell's date is copied into
 * mShowDate. The grid is then refilled and the date is reported through CallBack. Paging with
 * leftSilde, rightSilde and currentSilde starts from the static date that setDate stores, so every
 * instance shares that value and it must be stored before paging.
 */
package com.huawei.shop.fragment.oneselfInfo.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.huawei.shop.fragment.oneselfInfo.utils.ShopCalendarCustomDate;
import com.huawei.shop.fragment.oneselfInfo.utils.ShopCalendarDateUtil;
import com.huawei.shop.self.R;

public class ShopCalendarView extends View {

    private static final String TAG = "CalendarView";

    /**
     * Seven columns by six rows gives 42 cell positions for the month grid; week style uses only
     * row 0, with its seven cells.
     */
    private static final int TOTAL_COL = 7;

    private static final int TOTAL_ROW = 6;

    private Paint mCirclePaint;

    private Paint mSmallCirclePaint;

    /**
     * Shared by every cell: drawSelf sets its colour again before each number, and onSizeChanged
     * sets its size.
     */
    private Paint mTextPaint;
    /**
     * Side length in pixels of a square cell, worked out in init from the screen width; it also
     * serves as the cell height when measuring, laying out and mapping touches.
     */
    private int mCellWidthSpace;

    private int mCellHeightSpace;

    /**
     * Week style fills only mRows[0] and month style fills all six; a row that is never filled
     * stays null and is skipped when drawing and when tapping.
     */
    private Row[] mRows = new Row[TOTAL_ROW];

    /**
     * This is static, so every instance of this view shares it. It holds the date last stored by
     * setDate and is the starting point for leftSilde, rightSilde and currentSilde.
     */
    private static ShopCalendarCustomDate mShowDateStatic = new ShopCalendarCustomDate();


    public int mStyle = MONTH_STYLE;
    public final static int MONTH_STYLE = 0;
    public final static int WEEK_STYLE = 1;

    private Row rowStatic;
    private Row[] rowArrStatic;

    private Context mContext;
    private Resources mResources;
    /**
     * Fixed height in pixels used for the week-style view, and the value passed once to the
     * callback from onSizeChanged.
     */
    private int mViewHight;

    private float mTextSize;
    private ShopCalendarCustomDate mShowDate;

    /**
     * Touch-down position, kept until the matching ACTION_UP so the code can test for a tap and
     * find the cell.
     */
    private float mDownX;
    private float mDownY;
    private int mTouchSlop;
    /**
     * Set after the first report so that onSizeChanged calls the callback only once per view.
     */
    private boolean mIsCallBackCellSpace;

    private CallBack mCallBack;


    public ShopCalendarView(Context context) {
        super(context);
        init(context);
    }

    public static void setStaticDate() {
    }

    public ShopCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Only constructor that sets the style and the callback; both are assigned before init, so the
     * week row built in init can already call onMesureCellHeight.
     */
    public ShopCalendarView(Context context, int style, CallBack mCallBack) {
        super(context);
        mStyle = style;
        this.mCallBack = mCallBack;

        init(context);
    }

    public ShopCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Sizes the cells from the display, prepares the paints and touch slop, and builds the week
     * row for the starting date; month rows are built only later, by update, fillDate or
     * updateMooth.
     */
    private void init(Context context) {
        mContext = context;
        mResources = mContext.getResources();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int WIDTH = dm.widthPixels;
        int densityDpi = dm.densityDpi;
        float density = dm.density;
        // Screen width minus 60 dp times seven is split over the columns. Example: 1080 px at
        // density 1 gives (1080 - 420) / 7 = 94 px per cell after integer division.
        float menuWidth = (float) (60 * 7) * density;
        mCellWidthSpace = (WIDTH - (int) menuWidth) / TOTAL_COL;
        // Cells are square, so the height simply copies the width.
        mCellHeightSpace = mCellWidthSpace;
        mViewHight = 120;

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mSmallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.parseColor("#1E88E5"));

        mSmallCirclePaint.setStyle(Paint.Style.FILL);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The starting selection is a default-constructed date, the same kind of value that
        // backToday uses.
        mShowDate = new ShopCalendarCustomDate();


        fillWeekDate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent spec. Height is six cell widths in month style (94 * 6 = 564 px
        // for the example cell) or the fixed 120 px in week style.
        int mHeight = mViewHight;

        if (mStyle == ShopCalendarView.MONTH_STYLE) {
            mHeight = mCellWidthSpace * 6;
        } else {
            mHeight = mViewHight;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < TOTAL_ROW; i++) {
            if (mRows[i] != null) {
                mRows[i].drawCells(canvas);
            }
        }
    }

    /**
     * Forces the view's bounds to the full grid size before it schedules a redraw; update calls
     * super.invalidate directly, so it redraws without this relayout.
     */
    @Override
    public void invalidate() {
        if (mStyle == ShopCalendarView.MONTH_STYLE) {
            layout(0, 0, mCellWidthSpace * 7, mCellWidthSpace * 6);
        } else {
            layout(0, 0, mCellWidthSpace * 7, mViewHight);
        }
        super.invalidate();
    }

    @Override
    public void invalidate(int l, int t, int r, int b) {
        super.invalidate(l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


        // Reports mViewHight, not the cell size, and only the first time the size changes.
        if (!mIsCallBackCellSpace && mCallBack != null) {
            mCallBack.onMesureCellHeight(mViewHight);
            mIsCallBackCellSpace = true;
        }

        // Text size is one sixth of the cell width, using integer division: 94 px gives 15.
        mTextPaint.setTextSize(mCellWidthSpace / 6);
    }

    /**
     * Scales a size in line with screen height against an 800 px reference and truncates the
     * result: 20 on a screen 1600 px tall gives 40.
     */
    private int getFontSize(int textSize) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int rate = (int) (textSize * (float) screenHeight / 800);
        return rate;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float disX = event.getX() - mDownX;
                float disY = event.getY() - mDownY;
                // A gesture counts as a tap only if it moved less than the touch slop on both
                // axes; longer moves are ignored.
                if (Math.abs(disX) < mTouchSlop && Math.abs(disY) < mTouchSlop) {
                    // Both column and row divide by the cell width because the cells are square,
                    // and the down point, not the up point, picks the cell. Example: a touch-down
                    // at (200, 100) with 94 px cells is column 2, row 1.
                    int col = (int) (mDownX / mCellWidthSpace);
                    int row = (int) (mDownY / mCellWidthSpace);
                    measureClickCell(col, row);
                }
                break;
            default:
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the view receiving the rest
        // of the gesture, so ACTION_UP arrives.
        return true;
    }

    /**
     * Copies the tapped cell's date into mShowDate field by field, rebuilds the grid around it,
     * and reports the date and the column through changeDate1.
     */
    private void measureClickCell(int col, int row) {

        // Taps below or to the right of the grid fall outside the arrays and are dropped.
        if (col >= TOTAL_COL || row >= TOTAL_ROW) {
            return;
        }
        if (mRows[row] != null && mRows[row].mCells[col] != null) {

            ShopCalendarCustomDate date = mRows[row].mCells[col].date;
            ShopCalendarView.State state = mRows[row].mCells[col].state;

            mShowDate.year = date.year;
            mShowDate.month = date.month;
            mShowDate.day = date.day;

            // In month style, a tap on a neighbouring month's day refills the grid first, so the
            // grid already shows that month when changeDate1 runs; every other tap notifies first
            // and refills after.
            if (state == State.PAST_MONTH_DAY && mStyle == MONTH_STYLE) {

                update();
                if (mCallBack != null) {
                    mCallBack.changeDate1(mShowDate, col);
                }

            } else if (state == State.NEXT_MONTH_DAY && mStyle == MONTH_STYLE) {

                update();
                if (mCallBack != null) {
                    mCallBack.changeDate1(mShowDate, col);
                }

            } else {

                if (mCallBack != null) {
                    mCallBack.changeDate1(mShowDate, col);
                }
                update();

            }

        }

    }


    /**
     * Rebuilds the rows for the current style without redrawing; unlike fillDate, a style other
     * than the two constants rebuilds nothing.
     */
    public void updateMooth() {
        if (mStyle == MONTH_STYLE) {
            fillMonthDate();
        } else if (mStyle == WEEK_STYLE) {
            fillWeekDate();
        }
    }

    /**
     * Walks the columns from 6 down to 0, lowering the day at each step, so the shown day lands in
     * column dayOfWeek - 1. Example: day 10 with dayOfWeek 3 starts at 15, which gives columns 0
     * to 6 the days 8 to 14, with 10 in column 2.
     */
    private void fillWeekDate() {

        int lastMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month - 1);
        mRows[0] = new Row(0);

        int dayOfWeek = ShopCalendarDateUtil.getWeekDayOfWeek(mShowDate);
        int dayx = 8 - dayOfWeek;
        int day = mShowDate.day + dayx;
        int currentMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month);

        boolean isLastMonth = false;
        for (int i = 6; i >= 0; i--) {

            // Dropping below day 1 switches to the previous month's last day, and every column
            // further left stays in that month. Example: day 2 with dayOfWeek 5 puts day 1 in
            // column 3 and the previous month's last day in column 2.
            if (--day < 1) {
                day = lastMonthDays;
                isLastMonth = true;
            }
            boolean isWeekEnd = false;
            // Columns 0 and 6 are flagged as weekend, whatever month their day belongs to.
            if (i % 7 == 0 || i % 7 == 6) {
                isWeekEnd = true;
            }

            // Days past the month's length become days 1, 2 and so on of the next month: day 36 in
            // a 30-day month becomes day 6.
            if (!isLastMonth && day > currentMonthDays) {
                mRows[0].mCells[i] = new Cell(new ShopCalendarCustomDate(mShowDate.year,
                        mShowDate.month + 1,
                        day - currentMonthDays),
                        State.NEXT_MONTH_DAY,
                        i,
                        0,
                        false,
                        isWeekEnd);
            } else if (isLastMonth) {
                mRows[0].mCells[i] = new Cell(new ShopCalendarCustomDate(mShowDate.year,
                        mShowDate.month - 1,
                        day),
                        State.PAST_MONTH_DAY,
                        i,
                        0,
                        false, isWeekEnd);
            } else
            {
                ShopCalendarCustomDate date = ShopCalendarCustomDate.modifiDayForObject(mShowDate, day);
                if (ShopCalendarDateUtil.isEqualsBetweenDate(mShowDate, date)) {
                    mRows[0].mCells[i] = new Cell(date, State.CLICK_DAY, i, 0, false, isWeekEnd);
                    // Passes the selected day's column, not a height, through onMesureCellHeight.
                    if (mCallBack != null) {
                        mCallBack.onMesureCellHeight(i);
                    }
                } else {
                    mRows[0].mCells[i] = new Cell(date, State.CURRENT_MONTH_DAY, i, 0, false, isWeekEnd);
                }
            }

        }

    }

    /**
     * Builds the same week row as fillWeekDate for any given date, but returns it instead of
     * storing it and never calls the callback; the parameter hides the field of the same name.
     */
    private Row fillWeekDate_Little_Cicle(ShopCalendarCustomDate mShowDate) {
        int lastMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month - 1);
        Row mRows = new Row(0);

        int dayOfWeek = ShopCalendarDateUtil.getWeekDayOfWeek(mShowDate);
        int dayx = 8 - dayOfWeek;
        int day = mShowDate.day + dayx;
        int currentMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month);

        boolean isLastMonth = false;
        for (int i = 6; i >= 0; i--) {

            if (--day < 1) {
                day = lastMonthDays;
                isLastMonth = true;
            }
            boolean isWeekEnd = false;
            if (i % 7 == 0 || i % 7 == 6) {
                isWeekEnd = true;
            }

            if (!isLastMonth && day > currentMonthDays) {
                mRows.mCells[i] = new Cell(new ShopCalendarCustomDate(mShowDate.year,
                        mShowDate.month + 1,
                        day - currentMonthDays),
                        State.NEXT_MONTH_DAY,
                        i,
                        0,
                        false,
                        isWeekEnd);
            } else if (isLastMonth) {
                mRows.mCells[i] = new Cell(new ShopCalendarCustomDate(mShowDate.year,
                        mShowDate.month - 1,
                        day),
                        State.PAST_MONTH_DAY,
                        i,
                        0,
                        false, isWeekEnd);
            } else
            {
                ShopCalendarCustomDate date = ShopCalendarCustomDate.modifiDayForObject(mShowDate, day);
                if (ShopCalendarDateUtil.isEqualsBetweenDate(mShowDate, date)) {
                    mRows.mCells[i] = new Cell(date, State.CLICK_DAY, i, 0, false, isWeekEnd);
                } else {
                    mRows.mCells[i] = new Cell(date, State.CURRENT_MONTH_DAY, i, 0, false, isWeekEnd);
                }
            }

        }

        return mRows;

    }

    /**
     * Numbers the 42 positions row by row; firstDayWeek is the position of day 1, and day counts
     * this month's days from there.
     */
    private void fillMonthDate() {

        ShopCalendarDateUtil.getCurrentMonthDay();
        int lastMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month - 1);
        int currentMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month);
        int firstDayWeek = ShopCalendarDateUtil.getWeekDayFromDate(mShowDate.year, mShowDate.month);
        ShopCalendarDateUtil.isCurrentMonth(mShowDate);

        int day = 0;
        for (int j = 0; j < TOTAL_ROW; j++) {
            mRows[j] = new Row(j);
            for (int i = 0; i < TOTAL_COL; i++) {
                int postion = i + j * TOTAL_COL;
                if (postion >= firstDayWeek && postion < firstDayWeek + currentMonthDays) {
                    day++;

                    boolean isWeekEnd = false;
                    // This month's days take their weekend flag from columns 0 and 6, while cells
                    // from neighbouring months always get the weekend flag.
                    if (postion % 7 == 0 || postion % 7 == 6) {
                        isWeekEnd = true;
                    }
                    ShopCalendarCustomDate date = ShopCalendarCustomDate.modifiDayForObject(mShowDate, day);
                    // The cell that equals mShowDate becomes CLICK_DAY and gets the selection
                    // circle when drawn.
                    if (ShopCalendarDateUtil.isEqualsBetweenDate(mShowDate, date)) {
                        mRows[j].mCells[i] = new Cell(date, State.CLICK_DAY, i, j, false, isWeekEnd);
                    } else {
                        mRows[j].mCells[i] = new Cell(ShopCalendarCustomDate.modifiDayForObject(
                                mShowDate, day), State.CURRENT_MONTH_DAY, i, j, false, isWeekEnd);
                    }
                } else if (postion < firstDayWeek) {
                    // Leading cells count back from the previous month's last day: with
                    // firstDayWeek 3 and a 30-day previous month, positions 0, 1 and 2 get 28, 29
                    // and 30.
                    mRows[j].mCells[i] = new Cell(new ShopCalendarCustomDate(mShowDate.year,
                            mShowDate.month - 1,
                            lastMonthDays - (firstDayWeek - postion - 1)),
                            State.PAST_MONTH_DAY, i, j, false, true);
                } else if (postion >= firstDayWeek + currentMonthDays) {
                    // Trailing cells start again at 1: with firstDayWeek 3 and a 31-day month,
                    // position 34 is day 1 of the next month.
                    mRows[j].mCells[i] = new Cell(new ShopCalendarCustomDate(mShowDate.year,
                            mShowDate.month + 1,
                            postion - firstDayWeek - currentMonthDays + 1),
                            State.NEXT_MONTH_DAY, i, j, false, true);
                }
            }

        }

    }

    /**
     * Returns a fresh month grid for any date and leaves mRows untouched; unlike fillMonthDate it
     * sets no weekend flags, so every cell it builds uses the day colour.
     */
    private Row[] fillMonthDate_Little_Cicle(ShopCalendarCustomDate mShowDate) {

        ShopCalendarDateUtil.getCurrentMonthDay();
        Row[] mRows = new Row[TOTAL_ROW];

        int lastMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month - 1);
        int currentMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month);
        int firstDayWeek = ShopCalendarDateUtil.getWeekDayFromDate(mShowDate.year, mShowDate.month);
        ShopCalendarDateUtil.isCurrentMonth(mShowDate);

        int day = 0;
        for (int j = 0; j < TOTAL_ROW; j++) {
            mRows[j] = new Row(j);

            for (int i = 0; i < TOTAL_COL; i++) {
                int postion = i + j * TOTAL_COL;

                if (postion >= firstDayWeek && postion < firstDayWeek + currentMonthDays) {
                    day++;
                    ShopCalendarCustomDate date = ShopCalendarCustomDate.modifiDayForObject(mShowDate, day);

                    if (ShopCalendarDateUtil.isEqualsBetweenDate(mShowDate, date)) {
                        mRows[j].mCells[i] = new Cell(date, State.CLICK_DAY, i, j, false, false);
                    } else {
                        mRows[j].mCells[i] = new Cell(ShopCalendarCustomDate.modifiDayForObject(
                                mShowDate, day), State.CURRENT_MONTH_DAY, i, j, false, false);
                    }
                } else if (postion < firstDayWeek) {
                    boolean flag = false;
                    mRows[j].mCells[i] = new Cell(new ShopCalendarCustomDate(mShowDate.year,
                            mShowDate.month - 1,
                            lastMonthDays - (firstDayWeek - postion - 1)),
                            State.PAST_MONTH_DAY, i, j, flag, false);
                } else if (postion >= firstDayWeek + currentMonthDays) {
                    boolean flag = false;
                    mRows[j].mCells[i] = new Cell(new ShopCalendarCustomDate(mShowDate.year,
                            mShowDate.month + 1,
                            postion - firstDayWeek - currentMonthDays + 1),
                            State.NEXT_MONTH_DAY, i, j, flag, false);
                }
            }
        }
        return mRows;
    }

    /**
     * Goes back to the date last stored by setDate and redraws, dropping any tap that was not
     * stored.
     */
    public void currentSilde() {
        mShowDate.year = mShowDateStatic.year;
        mShowDate.month = mShowDateStatic.month;
        mShowDate.day = mShowDateStatic.day;

        update();
    }

    /**
     * Refills the rows for the current style, then redraws through super.invalidate, which skips
     * this class's relayout.
     */
    public void update() {
        fillDate();
        super.invalidate();
    }

    public void fillDate() {
        if (mStyle == MONTH_STYLE) {
            fillMonthDate();
        } else {
            fillWeekDate();
        }
    }

    /**
     * Leaves the shared static date unchanged, so the next slide still steps from the date stored
     * by setDate.
     */
    public void backToday() {
        mShowDate = new ShopCalendarCustomDate();
        update();
    }

    /**
     * Only records the style; the rows are not rebuilt and the size does not change until update,
     * fillDate or invalidate is called.
     */
    public void switchStyle(int style) {
        mStyle = style;
    }

    /**
     * Records the style and reports the current date through changeDate in both styles; it needs a
     * callback, which only the three-argument constructor sets.
     */
    public void switchStyle1(int style) {
        mStyle = style;
        if (mStyle == MONTH_STYLE) {
            mCallBack.changeDate(mShowDate);
        } else if (mStyle == WEEK_STYLE) {
            mCallBack.changeDate(mShowDate);
        }
    }

    public int getStyle() {
        return mStyle;
    }


    /**
     * Steps forward from the shared static date, not from mShowDate, so two calls with no setDate
     * between them land on the same date.
     */
    public void rightSilde() {
        mShowDate.year = mShowDateStatic.year;
        mShowDate.month = mShowDateStatic.month;
        mShowDate.day = mShowDateStatic.day;
        if (mStyle == MONTH_STYLE) {
            // Month style moves to day 1 of the next month, wrapping December to January of the
            // following year.
            if (mShowDate.month == 12) {
                mShowDate.month = 1;
                mShowDate.year++;
            } else {
                mShowDate.month++;
            }
            mShowDate.day = 1;

        } else if (mStyle == WEEK_STYLE) {
            int currentMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month);

            // Week style adds seven days and carries into the next month when the sum is more than
            // the month's length: day 28 of a 30-day month becomes day 5. A sum equal to the
            // length stays in the month.
            if (mShowDate.day + 7 > currentMonthDays) {
                if (mShowDate.month == 12) {
                    mShowDate.month = 1;
                    mShowDate.year++;
                } else {
                    mShowDate.month++;
                }
                mShowDate.day = 7 - currentMonthDays + mShowDate.day;
            } else {
                mShowDate.day = mShowDate.day + 7;
            }

        }
        update();
    }

    /**
     * Stores the current date as the shared starting point for paging and reports it through
     * changeDate; a callback must already be set.
     */
    public void setDate() {

        mShowDateStatic.year = mShowDate.year;
        mShowDateStatic.month = mShowDate.month;
        mShowDateStatic.day = mShowDate.day;

        mCallBack.changeDate(mShowDate);
    }

    /**
     * Mirrors rightSilde and likewise starts from the shared static date.
     */
    public void leftSilde() {
        mShowDate.year = mShowDateStatic.year;
        mShowDate.month = mShowDateStatic.month;
        mShowDate.day = mShowDateStatic.day;
        if (mStyle == MONTH_STYLE) {
            // Month style moves to day 1 of the previous month, wrapping January to December of
            // the year before.
            if (mShowDate.month == 1) {
                mShowDate.month = 12;
                mShowDate.year--;
            } else {
                mShowDate.month--;
            }
            mShowDate.day = 1;
        } else if (mStyle == WEEK_STYLE) {
            // The previous month's length is read before the month changes. Example: day 3 with a
            // 31-day previous month gives 31 - 7 + 3 = 27.
            int lastMonthDays = ShopCalendarDateUtil.getMonthDays(mShowDate.year, mShowDate.month - 1);
            if (mShowDate.day - 7 < 1) {
                if (mShowDate.month == 1) {
                    mShowDate.month = 12;
                    mShowDate.year--;
                } else {
                    mShowDate.month--;
                }
                mShowDate.day = lastMonthDays - 7 + mShowDate.day;
            } else {
                mShowDate.day -= 7;
            }
        }

        update();
    }

    /**
     * One grid row of seven cells; index holds its row number.
     */
    class Row {
        public Cell[] mCells = new Cell[TOTAL_COL];
        public int index;

        Row(int j) {
            super();
            index = j;
        }


        public void drawCells(Canvas canvas) {
            for (int i = 0; i < mCells.length; i++) {
                if (mCells[i] != null) {
                    mCells[i].drawSelf(canvas);
                }
            }
        }

    }

    /**
     * CLICK_DAY marks the selected date; the fill methods also assign CURRENT_MONTH_DAY,
     * PAST_MONTH_DAY and NEXT_MONTH_DAY.
     */
    enum State {
        CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, TODAY, CLICK_DAY
    }

    /**
     * One day in the grid; i and j are its column and row, which drawSelf turns into pixel
     * positions.
     */
    class Cell {
        public ShopCalendarCustomDate date;
        public State state;
        public int i;
        public int j;

        public boolean mIsShowSmallCircle = false;
        public boolean mIsWeekEnd = false;

        public Cell(ShopCalendarCustomDate date, State state, int i, int j, boolean isShow, boolean weekEnd) {
            super();
            this.date = date;
            this.state = state;
            this.i = i;
            this.j = j;

            this.mIsShowSmallCircle = isShow;
            this.mIsWeekEnd = weekEnd;
        }

        public void drawSelf(Canvas canvas) {
            // The text colour is set again below for every cell, so what this switch leaves on
            // screen is the circle for CLICK_DAY.
            switch (state) {

                case TODAY:
                    mTextPaint.setColor(Color.parseColor("#F24949"));

                    break;
                case CLICK_DAY:
                    mTextPaint.setColor(Color.parseColor("#fffffe"));
                    // The circle's centre sits 0.38 of a cell across and 0.32 down, with radius
                    // (width + height) / 9: with 94 px cells that is about 20.9 px, centred at
                    // (35.72, 30.08) for column 0, row 0.
                    canvas.drawCircle((float) (mCellWidthSpace * (i + 0.38)),
                            (float) ((j + 0.32) * mCellWidthSpace),
                            (float) (mCellWidthSpace + mCellHeightSpace) / 9,
                            mCirclePaint);
                    break;
                default:
                    break;
            }
            String content = date.day + "";
            // The weekend flag picks between two resource colours, and the selected day then
            // overrides both with white so it shows on the circle.
            if (mIsWeekEnd) {
                mTextPaint.setColor(mResources.getColor(R.color.todo_calendar_date_week_title_color));
            } else {
                mTextPaint.setColor(mResources.getColor(R.color.todo_calendar_date_day_title_color));
            }

            if (State.CLICK_DAY == state) {
                mTextPaint.setColor(mResources.getColor(R.color.white));
            }

            // Centres the number around 0.35 of the cell width; the baseline is 80 px into the
            // cell's row.
            canvas.drawText(content,
                    (float) ((i + 0.35) * mCellWidthSpace - mTextPaint.measureText(content) / 2),
                    80 + j * mCellWidthSpace,
                    mTextPaint);

        }

    }

    /**
     * Receives date changes from setDate and switchStyle1 through changeDate, and taps with their
     * column through changeDate1. onMesureCellHeight receives mViewHight once from onSizeChanged
     * and the selected column from fillWeekDate.
     */
    public interface CallBack {
        void changeDate(ShopCalendarCustomDate date);

        void onMesureCellHeight(int cellHeight);

        void changeDate1(ShopCalendarCustomDate date, int col);

    }
}
