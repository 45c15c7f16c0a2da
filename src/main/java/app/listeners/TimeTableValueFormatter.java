package app.listeners;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.util.LogUtil;
import kr.co.cysaria.myremind.activity.TimeTableCaptureActivity;

/**
 * 차트에 표시할 값을 포맷팅하는 클래스.
 */
public class TimeTableValueFormatter extends ValueFormatter {

    public TimeTableValueFormatter(TimeTableCaptureActivity activity) {
    }

    /**
     * The int cast drops the fraction, so 3.7 is labelled 3, not 4.
     */
    @Override
    public String getFormattedValue(float value) {
        // 값이 0보다 크면 정수 문자열로 변환, 아니면 빈 문자열 반환
        return (value > 0) ? LogUtil.appendToString(new StringBuilder(), (int) value, "") : "";
    }
}
