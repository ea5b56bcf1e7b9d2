/*
 * Opens TurnoActivity when a broadcast arrives without a push id, passing on the start and end
 * strings of the working period and a time in milliseconds. Intents with a nonzero push id are
 * ignored.
 */
package br.com.obtarix.turno.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.obtarix.turno.view.TurnoActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;

public class TurnoReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // The 0L default means a missing extra is treated the same as an explicit zero, so both
        // take the branch below.
        long idPush = intent.getLongExtra(EnumKeyExtra.LONG.getValues(),  0L);

        if (idPush == 0L){

            String dataInicioExpediente = intent.getStringExtra(EnumKeyExtra.DATA_INICIO_EXPEDIENTE.getValues());
            String dataFimExpediente = intent.getStringExtra(EnumKeyExtra.DATA_FIM_EXPEDIENTE.getValues());
            // A missing time is also read as 0L and is forwarded unchanged.
            long timeInMillis = intent.getLongExtra(EnumKeyExtra.TIME_IN_MILLIS.getValues(), 0L);

            Intent turnoT = new Intent(context, TurnoActivity.class);
            turnoT.putExtra(EnumKeyExtra.DATA_INICIO_EXPEDIENTE.getValues(), dataInicioExpediente);
            turnoT.putExtra(EnumKeyExtra.DATA_FIM_EXPEDIENTE.getValues(), dataFimExpediente);
            turnoT.putExtra(EnumKeyExtra.TIME_IN_MILLIS.getValues(), timeInMillis);
            // A receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            turnoT.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(turnoT);
        }
    }
}
