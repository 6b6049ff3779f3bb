/*
 * Adapts an SQLiteProgram to ClosableProgram, so closing the wrapper closes the wrapped program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramCloseable implements ClosableProgram {

  public final SQLiteProgram mProgram;

  public SqliteProgramCloseable(SQLiteProgram program) {
    mProgram = program;
  }

  @Override
  public void close() {
    mProgram.close();
  }
}
