#!/usr/bin/env python3
"""Stand-in (stubs/) for the app's panel server: answers the app's api/*.php requests from
panel_data.json beside this file, and keeps each user's session from the last login in memory.

Usage: python3 panel_server.py [PORT]  (0 or none picks a free port; the first line printed is
the base URL to pass as -Dpanel.url). It listens on 127.0.0.1 only.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'panel_data.json')) as f:
    DATA = json.load(f)
SESSIONS = {}


def user(**match):
    return next((u for u in DATA['users'] if all(u.get(k) == v for k, v in match.items())), None)


def fail(msg):
    return {'success': '0', 'msg': msg}


def login(q):
    u = user(mobile=q.get('mobile'), **{'pass': q.get('pass')})
    if not u:
        return fail('Invalid mobile or password')
    SESSIONS[u['mobile']] = q.get('session', '')
    return {'success': '1', 'msg': 'Login successful'}


def login_username(q):
    u = user(name=q.get('name'), **{'pass': q.get('pass')})
    return {'success': '1', 'msg': 'Login successful'} if u else fail('Invalid username or password')


def markets(q):
    u = user(mobile=q.get('mobile'))
    return {'success': '1', 'tet': DATA['tet'], 'verify': u['verify'] if u else '0', 'markets': DATA['markets']}


def otc(q):
    return DATA['otc'].get(q['market'], []) if 'market' in q else DATA['otc']


def check_session(q):
    u = user(mobile=q.get('mobile'))
    if not u:
        return dict(fail('Unknown mobile'), active='0', session='')
    reply = {'success': '1'} if u['active'] == '1' else fail('Account disabled')
    return dict(reply, active=u['active'], session=SESSIONS.get(u['mobile'], ''))


def bank_details(q):
    u = user(mobile=q.get('mobile'))
    if not u or 'bank' not in u:
        return fail('No bank details found')
    return dict(u['bank'], success='1')


def withdraw(q):
    u = user(mobile=q.get('mobile'))
    return {'success': '1', 'msg': 'Wallet balance: %s points' % u['wallet']} if u else fail('Unknown mobile')


ROUTES = {'/api/login.php': login, '/api/login_username.php': login_username, '/api/markets.php': markets,
          '/api/otc.php': otc, '/api/check_session.php': check_session, '/api/bank_details.php': bank_details,
          '/api/withdraw.php': withdraw}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query + '&' + body, keep_blank_values=True).items()}
        route = ROUTES.get(url.path)
        reply = json.dumps(route(query)).encode() if route else b'{}'
        self.send_response(200 if route else 404)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

    def do_GET(self):
        self.answer('')

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get('Content-Length', 0))).decode())

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print('http://127.0.0.1:%d/' % server.server_address[1], flush=True)
    server.serve_forever()
