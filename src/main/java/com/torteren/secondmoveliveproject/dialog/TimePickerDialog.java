/*
 * Builds a bottom-anchored year/month/day wheel picker dialog and reports the chosen date through
 * a callback. TimePickerBuilder collects an optional initial selection and optional bounds.
 * create() inflates the layout, fills three LoopView wheels, and wires listeners that clamp year
 * and month to the bounds and resize the day wheel to the chosen month. The wheels go into a
 * shared PickerHolder that is attached to the dialog, and the finish button reads their current
 * values from it. A DateSelectListener must be set on the builder before either button is tapped,
 * because both call it without a null check.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yuxin.jinyun.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import picker.LoopView;
import picker.OnItemSelectedListener;

public class TimePickerDialog extends Dialog {

    /**
     * Static range of the year wheel, read through getMinYear/getMaxYear; with 1900 and 2100 the
     * wheel holds 201 entries, with 1900 at index 0.
     */
    public static int minYear = 1900;

    public static int maxYear = 2100;

    /**
     * The same PickerHolder the builder filled, set by attachHolder at the end of create(), so
     * dialog and builder share one set of wheels and one listener.
     */
    public TimePickerDialog.PickerHolder holder;

    public static void attachHolder(TimePickerDialog sender, TimePickerDialog.PickerHolder holder) {
        sender.setHolder(holder);
    }

    public static int getMinYear() {
        return minYear;
    }

    public static int getMaxYear() {
        return maxYear;
    }

    public interface DateSelectListener {
        void onDatesSelected(int[] dates);
        void onCancel();
    }
    public static class TimePickerBuilder {
        public final Context context;

        public final TimePickerDialog.PickerHolder holder;

        /**
         * Boxed fields stay null until a setter runs; null means no preset selection or no bound,
         * and every use below tests for null first.
         */
        public Integer selectedYear;

        public Integer selectedMonth;

        public Integer minDay;

        public Integer maxDay;

        public Integer minMonth;

        public Integer maxMonth;

        /**
         * Optional lower bound for the date. Inside create()'s listeners the bare names minYear
         * and maxYear resolve to these builder fields, while getMinYear()/getMaxYear() give the
         * outer wheel range.
         */
        public Integer minYear;

        public Integer maxYear;

        public Integer selectedDay;


        public TimePickerBuilder(Context context) {
            this.context = context;
            this.holder = new TimePickerDialog.PickerHolder();
        }
        /**
         * Creates the dialog without showing it. The initial setCurrentItem calls run before any
         * listener is attached to the wheels, so presetting positions triggers no clamping or day
         * rebuild.
         */
        public TimePickerDialog create() {
            TimePickerDialog dialog = new TimePickerDialog(
                    context,
                    holder.titleTheme ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);

            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying. holder.listener must be set, or this throws
                    // NullPointerException after the dialog closes.
                    dialog.dismiss();
                    holder.listener.onCancel();
                }
            });

            final Calendar cal = Calendar.getInstance();

            final LoopView dayView = view.findViewById(R.id.loop_day);
            // The first day list is 01 to 30; it is rebuilt to the real month length the first
            // time the year or month wheel reports a selection.
            dayView.setArrayList(createNumberList(1, 30));
            if (selectedDay != null) {
                dayView.setCurrentItem(selectedDay);
            } else {
                dayView.setCurrentItem(Math.min(cal.get(Calendar.DAY_OF_MONTH), 30) - 1);
            }

            final LoopView yearView = view.findViewById(R.id.loop_year);
            // The second argument is a count: 2100 - 1900 + 1 = 201 strings, 1900 through 2100.
            yearView.setArrayList(createNumberList(getMinYear(),getMaxYear() - getMinYear() + 1));
            if (selectedYear != null) {
                yearView.setCurrentItem(selectedYear - getMinYear() + 1);
            } else {
                yearView.setCurrentItem(cal.get(Calendar.YEAR) - getMinYear());
            }
            yearView.refresh();

            final LoopView monthView = view.findViewById(R.id.loop_month);
            // Values are zero-padded (01..12) and parsed back with Integer.parseInt, so 09 reads
            // as 9.
            monthView.setArrayList(createNumberList(1, 12));
            if (selectedMonth != null) {
                monthView.setCurrentItem(selectedMonth);
            } else {
                monthView.setCurrentItem(cal.get(Calendar.MONTH));
            }
            monthView.refresh();

            // Shared by the year and month wheels. It clamps year and month against the optional
            // bounds, then resizes the day wheel to the selected month.
            OnItemSelectedListener changedListener = new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int item) {
                    Calendar c = Calendar.getInstance();

                    // In the year equal to minYear, a month below minMonth snaps to index minMonth
                    // - 1, which holds that month. A year below minYear snaps to index minYear -
                    // getMinYear(); for example 2000 - 1900 = 100, the entry 2000.
                    if(minYear!=null) {
                        if (Integer.parseInt(yearView.getCurrentItemValue()) == minYear) {
                            if(minMonth!=null) {
                                if (Integer.parseInt(monthView.getCurrentItemValue()) < minMonth) {
                                    monthView.setCurrentItem(minMonth - 1);
                                }
                            }

                        } else if (Integer.parseInt(yearView.getCurrentItemValue()) < minYear) {
                            yearView.setCurrentItem(minYear - getMinYear());
                        }
                    }

                    // Mirrors the lower-bound check: a month past maxMonth in the year maxYear, or
                    // a year past maxYear, is pulled back to the bound's index.
                    if(maxYear!=null) {
                        if (Integer.parseInt(yearView.getCurrentItemValue()) == maxYear) {
                            if(maxMonth!=null) {
                                if (Integer.parseInt(monthView.getCurrentItemValue()) > maxMonth) {
                                    monthView.setCurrentItem(maxMonth - 1);
                                }
                            }

                        } else if (Integer.parseInt(yearView.getCurrentItemValue()) > maxYear) {
                            yearView.setCurrentItem(maxYear - getMinYear());
                        }
                    }


                    // Sets day 1 of the chosen month (Calendar months are 0-based, hence the - 1),
                    // then rolls DATE down by one. roll wraps within the month without changing
                    // it, so day 1 becomes the last day; for February 2024 that gives 29.
                    c.set(Integer.parseInt(yearView.getCurrentItemValue()), (Integer.parseInt(monthView.getCurrentItemValue()) - 1), 1);
                    c.roll(Calendar.DATE, false);

                    int maxDays = c.get(Calendar.DATE);
                    // The index is read before the list is replaced, so the position can be kept.
                    int currentCell = dayView.getCurrentItem();

                    dayView.setArrayList(createRange(1, maxDays));

                    // Keeps the old index unless it lies past the new length, in which case it
                    // moves to the last index; index 30 in a 29-day month becomes 28, the entry
                    // 29.
                    int offset = (currentCell >= maxDays) ? maxDays - 1 : currentCell;
                    dayView.setCurrentItem(offset);
                }
            };

            // Day clamping applies only when all three parts of a bound are set and the year and
            // month equal that bound. A day below minDay snaps to index minDay - 1, and a day
            // above maxDay to index maxDay - 1.
            OnItemSelectedListener dayChangedListener = new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int item) {
                    if(minYear!=null && minMonth!=null && minDay!=null){
                        if (Integer.parseInt(yearView.getCurrentItemValue()) == minYear && Integer.parseInt(monthView.getCurrentItemValue()) == minMonth) {
                            if (Integer.parseInt(dayView.getCurrentItemValue()) < minDay) {
                                dayView.setCurrentItem(minDay-1);
                            }
                        }

                    }

                    if(maxYear!=null && maxMonth!=null && maxDay!=null){
                        if (Integer.parseInt(yearView.getCurrentItemValue()) == maxYear && Integer.parseInt(monthView.getCurrentItemValue()) == maxMonth) {
                            if (Integer.parseInt(dayView.getCurrentItemValue()) > maxDay) {
                                dayView.setCurrentItem(maxDay-1);
                            }
                        }
                    }
                }

            };

            yearView.setListener(changedListener);
            monthView.setListener(changedListener);
            dayView.setListener(dayChangedListener);

            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Reads through holder, which create() fills before returning, so these are
                    // the values shown at tap time.
                    int[] selectedDates = readSelectedValues();
                    holder.listener.onDatesSelected(selectedDates);
                }
            });

            Window window = dialog.getWindow();
            // Clearing the decor padding and setting MATCH_PARENT width makes the sheet span the
            // screen edge to edge at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(view);
            // Touch-outside and back cancelling both follow holder.cancelable, which is true by
            // default. Cancelling that way does not call onCancel; only tv_cancel does.
            dialog.setCanceledOnTouchOutside(holder.cancelable);
            dialog.setCancelable(holder.cancelable);

            holder.yearView = yearView;
            holder.monthView = monthView;
            holder.dayView = dayView;
            // Gives the dialog the same holder, so dialog.holder.yearView and the others point at
            // these wheels.
            attachHolder(dialog, holder);

            return dialog;
        }

        /**
         * Returns size strings counting up from startNum, with values below 10 padded to two
         * digits; createNumberList(8, 3) gives 08, 09, 10. The list is fixed-size and backed by
         * the array.
         */
        public static List<String> createNumberList(int startNum, int size) {
            String[] values = new String[size];
            for (int i = startNum; i < startNum+size; i++) {
                values[i-startNum] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(values);
        }

        /**
         * Passes max as the size argument, so the result is 1..max only when min is 1, as in the
         * day-wheel rebuild.
         */
        public static List createRange(int min, int max) {
            return createNumberList(min, max);
        }

        /**
         * Returns {year, month, day} with a 1-based month. create() must have run first, since the
         * holder's wheel fields are null before it.
         */
        public final int[] readSelectedValues() {
            return new int[]{
                    Integer.parseInt(holder.yearView.getCurrentItemValue()),
                    Integer.parseInt(holder.monthView.getCurrentItemValue()),
                    Integer.parseInt(holder.dayView.getCurrentItemValue())
            };
        }

        // builder methods
        public TimePickerBuilder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public TimePickerBuilder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public TimePickerBuilder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /**
         * Stores the callback in the holder, which the buttons read when tapped, so unlike the
         * other setters this one still takes effect after create().
         */
        public TimePickerBuilder setListener(DateSelectListener listener) {
            this.holder.listener = listener;
            return this;
        }

        public TimePickerBuilder setSelectedDay(int selectedDay) {
            this.selectedDay = selectedDay;
            return this;
        }

        public TimePickerBuilder setSelectedMonth(int selectedMonth) {
            this.selectedMonth = selectedMonth;
            return this;
        }

        public TimePickerBuilder setSelectedYear(int selectedYear) {
            this.selectedYear = selectedYear;
            return this;
        }

        // Lower bounds (minYear, minMonth, minDay) for the picked date.
        public TimePickerBuilder setStartYear(int startYear) {
            this.minYear = startYear;
            return this;
        }

        public TimePickerBuilder setStartMonth(int startMonth) {
            this.minMonth = startMonth;
            return this;
        }

        public TimePickerBuilder setStartDay(int startDay) {
            this.minDay = startDay;
            return this;
        }
    }
    /**
     * Mutable state shared by builder and dialog: the three wheels set in create(), the callback,
     * and theme and cancel flags that are read once during create().
     */
    public static final class PickerHolder {
        public boolean titleTheme = true;
        public LoopView yearView;
        public LoopView monthView;
        public LoopView dayView;
        public TimePickerDialog.DateSelectListener listener;
        public boolean cancelable = true;
    }
    public final void setHolder(TimePickerDialog.PickerHolder holder) {
        this.holder = holder;
    }
    public TimePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
